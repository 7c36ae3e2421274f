// Stand-in for Google's User Messaging Platform: getConsentInformation gets the consent information,
// loadAndShowConsentFormIfRequired loads and shows the consent form when one is required. The stand-in's
// form needs no answer: showing it records consent, so ads may be requested from then on.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentInformation info = getConsentInformation(activity);
        // No form appears: every call grants consent, then reports a null error.
        new Handler(Looper.getMainLooper()).post(() -> {
            info.grant();
            listener.onConsentFormDismissed(null);
        });
    }
}
