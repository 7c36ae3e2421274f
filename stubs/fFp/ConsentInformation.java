// Stand-in for the User Messaging Platform's ConsentInformation: pfzFfyFzf requests the consent status
// (answered on the main looper), pyffznznp tells whether ads may be requested. Consent is kept in the
// app's preferences.
package fFp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(pyffznznp_2 error);
    }

    private final SharedPreferences prefs;

    ConsentInformation(Context context) {
        prefs = context.getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
    }

    public void pfzFfyFzf(Activity activity, FykfzF_2 parameters, OnConsentInfoUpdateSuccessListener success,
                          OnConsentInfoUpdateFailureListener failure) {
        new Handler(Looper.getMainLooper()).post(success::onConsentInfoUpdateSuccess);
    }

    public boolean pyffznznp() {
        return prefs.getBoolean("consented", false);
    }

    void grant() {
        prefs.edit().putBoolean("consented", true).apply();
    }
}
