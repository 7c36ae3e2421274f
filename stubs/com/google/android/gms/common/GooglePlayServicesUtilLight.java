// Stand-in for Play services' GooglePlayServicesUtilLight (the fragment calls it pfzFfyFzf_2): what the device's
// Google Play services package says about itself. Codes: 0 success, 1 missing, 2 update required.
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

public class pfzFfyFzf_2 {
    private static final String GMS = "com.google.android.gms";
    /** The lowest Play services version this code accepts. */
    public static final int pfzFfyFzf = 1;

    protected pfzFfyFzf_2() {
    }

    /** isPlayServicesPossiblyUpdating: the error is "updating" and the package is present but disabled. */
    public static boolean fnkFz(Context context, int errorCode) {
        return errorCode == 18 || (errorCode == 1 && disabled(context, GMS));
    }

    /** isPlayStorePossiblyUpdating */
    public static boolean xk(Context context, int errorCode) {
        return errorCode == 9 && disabled(context, "com.android.vending");
    }

    /** getApkVersion: the installed Play services version, 0 without it. */
    public static int pyx(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(GMS, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** getRemoteContext: Play services' own context, null without it. */
    public static Context yF(Context context) {
        try {
            return context.createPackageContext(GMS, Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** getRemoteResource: Play services' resources, null without it. */
    public static Resources fzy(Context context) {
        try {
            return context.getPackageManager().getResourcesForApplication(GMS);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** getErrorString */
    public static String kf(int errorCode) {
        switch (errorCode) {
            case 0: return "SUCCESS";
            case 1: return "SERVICE_MISSING";
            case 2: return "SERVICE_VERSION_UPDATE_REQUIRED";
            case 3: return "SERVICE_DISABLED";
            case 9: return "SERVICE_INVALID";
            case 18: return "SERVICE_UPDATING";
            default: return "UNKNOWN_ERROR_CODE(" + errorCode + ")";
        }
    }

    /** isGooglePlayServicesAvailable */
    public static int nxk(Context context, int minApkVersion) {
        int version = pyx(context);
        if (version == 0) return 1;
        if (disabled(context, GMS)) return 3;
        return version < minApkVersion ? 2 : 0;
    }

    /** getErrorPendingIntent: the store page of Play services, for a recoverable error. */
    public static PendingIntent yfFkp(int errorCode, Context context, int requestCode) {
        if (!xkkxynF(errorCode)) return null;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + GMS));
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /** isUserRecoverableError */
    public static boolean xkkxynF(int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }

    /** honorsDebugCertificates: only a debuggable app accepts debug-signed Play services. */
    public static boolean pF(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private static boolean disabled(Context context, String pkg) {
        try {
            return !context.getPackageManager().getApplicationInfo(pkg, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
