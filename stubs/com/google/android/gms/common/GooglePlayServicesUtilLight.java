// Stand-in for Play services' GooglePlayServicesUtilLight: what the device's
// Google Play services package says about itself. Codes: 0 success, 1 missing, 2 update required.
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

public class GooglePlayServicesUtilLight {
    private static final String GMS = "com.google.android.gms";
    /** The lowest Play services version this code accepts. */
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 1;

    protected GooglePlayServicesUtilLight() {
    }

    /** True when the error is "updating", or "missing" while the package is present but disabled. */
    public static boolean isPlayServicesPossiblyUpdating(Context context, int errorCode) {
        return errorCode == 18 || (errorCode == 1 && disabled(context, GMS));
    }

    public static boolean isPlayStorePossiblyUpdating(Context context, int errorCode) {
        return errorCode == 9 && disabled(context, "com.android.vending");
    }

    /** The installed Play services version, 0 without it. */
    public static int getApkVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(GMS, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Play services' own context, null without it. */
    public static Context getRemoteContext(Context context) {
        try {
            return context.createPackageContext(GMS, Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Play services' resources, null without it. */
    public static Resources getRemoteResource(Context context) {
        try {
            return context.getPackageManager().getResourcesForApplication(GMS);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getErrorString(int errorCode) {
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

    /**
     * Checks only presence, enabled state and version code; the real method also verifies the
     * package's signature, so it can return 9, which never happens here.
     */
    public static int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        int version = getApkVersion(context);
        if (version == 0) return 1;
        if (disabled(context, GMS)) return 3;
        return version < minApkVersion ? 2 : 0;
    }

    /** The store page of Play services, for a recoverable error. */
    public static PendingIntent getErrorPendingIntent(int errorCode, Context context, int requestCode) {
        if (!isUserRecoverableError(errorCode)) return null;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + GMS));
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    public static boolean isUserRecoverableError(int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }

    /** Only a debuggable app accepts debug-signed Play services. */
    public static boolean honorsDebugCertificates(Context context) {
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
