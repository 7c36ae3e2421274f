/*
 * Static entry points that forward to GooglePlayServicesUtilLight or to the ApiAvailability
 * singleton. They cover availability checks, APK version, error strings, the remote context and
 * resources, and error dialogs or notifications. Before delegating, both dialog paths replace the
 * error code with 18 when isPlayServicesPossiblyUpdating returns true for it. The deprecated
 * methods chain: promptUserToResolve calls showErrorDialog, which calls showErrorDialogFragment
 * with no fragment, and getErrorDialog calls getErrorDialogWithListener with no listener.
 */
package playservices;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

public final class PlayServicesHelper extends GooglePlayServicesUtilLight {
    @Deprecated
    @NonNull
    public static final String GMS_PACKAGE_NAME = "com.google.android.gms";

    @NonNull
    public static final String ERROR_DIALOG_TAG = "GooglePlayServicesErrorDialog";

    @Deprecated
    public static final int PLAY_SERVICES_VERSION = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    @NonNull
    public static final String VENDING_PACKAGE_NAME = "com.android.vending";

    @Deprecated
    @Nullable
    public static Dialog getErrorDialog(int errorCode, @NonNull Activity activity, int requestCode) {
        return getErrorDialogWithListener(errorCode, activity, requestCode, null);
    }

    /**
     * With no fragment, ApiAvailability shows its own error dialog. With a fragment, this method
     * builds a dialog whose redirect is tied to that fragment, the resolution intent and
     * requestCode, then shows it. It returns false when no dialog could be built.
     */
    public static boolean showErrorDialogFragment(int errorCode, @NonNull Activity activity, @Nullable Fragment fragment, int requestCode, @Nullable DialogInterface.OnCancelListener cancelListener) {
        if (GooglePlayServicesUtilLight.isPlayServicesPossiblyUpdating(activity, errorCode)) {
            // Replaces the caller's code before either branch, so both the direct and fragment
            // dialogs use the substituted value.
            errorCode = 18;
        }
        ApiAvailability apiAvailability = ApiAvailability.getInstance();

        if (fragment == null) {
            return apiAvailability.showErrorDialog(activity, errorCode, requestCode, cancelListener);
        }
        Dialog dialog = apiAvailability.createErrorDialog(activity, errorCode, support.DialogRedirect.forFragment(fragment, ApiAvailability.getInstance().getErrorResolutionIntent(activity, errorCode, ""), requestCode), cancelListener);
        if (dialog == null) {
            return false;
        }

        // Every dialog on the fragment path is shown under ERROR_DIALOG_TAG, with the caller's
        // cancel listener passed through.
        apiAvailability.showDialog(activity, dialog, ERROR_DIALOG_TAG, cancelListener);
        return true;
    }

    @Deprecated
    public static boolean showErrorDialog(int errorCode, @NonNull Activity activity, int requestCode, @Nullable DialogInterface.OnCancelListener cancelListener) {
        return showErrorDialogFragment(errorCode, activity, null, requestCode, cancelListener);
    }

    @Deprecated
    public static void handleResolution(int errorCode, @NonNull Context context) {
        ApiAvailability apiAvailability = ApiAvailability.getInstance();

        // If either Play services or the Play Store may be updating, the user gets the update
        // notification, not an error notification for errorCode.
        if (GooglePlayServicesUtilLight.isPlayServicesPossiblyUpdating(context, errorCode) || GooglePlayServicesUtilLight.isPlayStorePossiblyUpdating(context, errorCode)) {
            apiAvailability.showUpdateNotification(context);
        } else {
            apiAvailability.showErrorNotification(context, errorCode);
        }
    }

    @Deprecated
    public static boolean promptUserToResolve(int errorCode, @NonNull Activity activity, int requestCode) {
        return showErrorDialog(errorCode, activity, requestCode, null);
    }

    @Deprecated
    @support.InternalApi
    public static int getApkVersion(@NonNull Context context) {
        return GooglePlayServicesUtilLight.getApkVersion(context);
    }

    @NonNull
    public static Context getRemoteContext(@NonNull Context context) {
        return GooglePlayServicesUtilLight.getRemoteContext(context);
    }

    @NonNull
    public static Resources getRemoteResources(@NonNull Context context) {
        // Forwards to the util method getRemoteResource.
        return GooglePlayServicesUtilLight.getRemoteResource(context);
    }

    @Deprecated
    @NonNull
    @androidx.annotation.VisibleForTesting
    public static String getErrorString(int errorCode) {
        return GooglePlayServicesUtilLight.getErrorString(errorCode);
    }

    @keep.KeepName
    @Deprecated
    public static int checkGooglePlayServices(@NonNull Context context, int minApkVersion) {
        // Returns the status code that isGooglePlayServicesAvailable gives for the given minimum
        // APK version.
        return GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(context, minApkVersion);
    }

    @Deprecated
    @NonNull
    public static PendingIntent getErrorResolutionIntent(int errorCode, @NonNull Context context, int requestCode) {
        return GooglePlayServicesUtilLight.getErrorPendingIntent(errorCode, context, requestCode);
    }

    @Deprecated
    @Nullable
    public static Dialog getErrorDialogWithListener(int errorCode, @NonNull Activity activity, int requestCode, @Nullable DialogInterface.OnCancelListener cancelListener) {
        // Same substitution as showErrorDialogFragment, so both dialog paths treat a possibly
        // updating install alike.
        if (GooglePlayServicesUtilLight.isPlayServicesPossiblyUpdating(activity, errorCode)) {
            errorCode = 18;
        }

        // May return null when ApiAvailability builds no dialog for this code.
        return ApiAvailability.getInstance().getErrorDialog(activity, errorCode, requestCode, cancelListener);
    }

    @Deprecated
    public static boolean isUserRecoverableError(int errorCode) {
        return GooglePlayServicesUtilLight.isUserRecoverableError(errorCode);
    }
}
