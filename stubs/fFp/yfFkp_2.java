// Stand-in for Google's User Messaging Platform (the app calls it fFp.yfFkp_2): pfzFfyFzf gets the consent
// information, Fnx loads and shows the consent form when one is required. The stand-in's form needs no
// answer: showing it records consent, so ads may be requested from then on.
package fFp;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class yfFkp_2 {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(pyffznznp_2 error);
    }

    public static ConsentInformation pfzFfyFzf(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    public static void Fnx(Activity activity, OnConsentFormDismissedListener listener) {
        ConsentInformation info = pfzFfyFzf(activity);
        new Handler(Looper.getMainLooper()).post(() -> {
            info.grant();
            listener.onConsentFormDismissed(null);
        });
    }
}
