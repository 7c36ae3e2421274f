// Stand-in for Play services' GoogleApiAvailability (the fragment calls it ApiAvailability): error dialogs and
// notifications that send the user to the store page of Play services.
package playservices;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

import support.DialogRedirect;

public class ApiAvailability {
    private static final ApiAvailability INSTANCE = new ApiAvailability();

    public static ApiAvailability getInstance() {
        return INSTANCE;
    }

    public Intent getErrorResolutionIntent(Context context, int errorCode, String trackingSource) {
        if (!GooglePlayServicesUtilLight.isUserRecoverableError(errorCode)) return null;
        // Every recoverable code leads to the Play services store page here; GoogleApiAvailability
        // picks the intent by code, such as the settings page when Play services is disabled.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms&pcampaignid=" + trackingSource));
    }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        Intent intent = getErrorResolutionIntent(activity, errorCode, "d");
        return createErrorDialog(activity, errorCode, (dialog, which) -> {
            if (intent != null) activity.startActivityForResult(intent, requestCode);
        }, cancelListener);
    }

    public boolean showErrorDialog(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        Dialog dialog = getErrorDialog(activity, errorCode, requestCode, cancelListener);
        if (dialog == null) return false;
        showDialog(activity, dialog, PlayServicesHelper.ERROR_DIALOG_TAG, cancelListener);
        return true;
    }

    public Dialog createErrorDialog(Activity activity, int errorCode, DialogRedirect redirect, DialogInterface.OnCancelListener cancelListener) {
        return createErrorDialog(activity, errorCode, (DialogInterface.OnClickListener) redirect, cancelListener);
    }

    private Dialog createErrorDialog(Activity activity, int errorCode, DialogInterface.OnClickListener onClick,
                                     DialogInterface.OnCancelListener cancelListener) {
        if (errorCode == 0) return null;
        return new AlertDialog.Builder(activity).setMessage("Google Play services: " + GooglePlayServicesUtilLight.getErrorString(errorCode))
                .setPositiveButton(android.R.string.ok, onClick).setOnCancelListener(cancelListener).create();
    }

    public void showDialog(Activity activity, Dialog dialog, String tag, DialogInterface.OnCancelListener cancelListener) {
        // The tag is ignored and the dialog shown directly; GoogleApiAvailability wraps it in a
        // dialog fragment under that tag.
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
    }

    public void showErrorNotification(Context context, int errorCode) {
        notify(context, "Google Play services: " + GooglePlayServicesUtilLight.getErrorString(errorCode), getErrorResolutionIntent(context, errorCode, "n"));
    }

    public void showUpdateNotification(Context context) {
        notify(context, "Google Play services is updating", null);
    }

    private static void notify(Context context, String text, Intent intent) {
        Notification.Builder builder = new Notification.Builder(context, "openvpn_userreq")
                .setSmallIcon(android.R.drawable.stat_sys_warning).setContentTitle(text).setAutoCancel(true);
        if (intent != null) builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        context.getSystemService(NotificationManager.class).notify(39789, builder.build());
    }
}
