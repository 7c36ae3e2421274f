// Stand-in for the Google Mobile Ads InterstitialAd (the app calls it ff.yp_2). Loading completes on the
// main looper with a stand-in ad (an empty ad unit id gets no fill); showing it runs the full-screen
// callbacks: shown, impression with its paid value, then dismissed on the main looper.
package ff;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import pricing.PriceChange;
import pricing.PriceListener;
import zxx.kf_2;
import zxx.nxk_2;
import zxx.pyx_2;

public class yp_2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private pyx_2 callback;
    private PriceListener paidListener;

    private yp_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** load */
    public static void pyffznznp(Context context, String adUnitId, kf_2 request, fnkFz_2 loadCallback) {
        MAIN.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) loadCallback.pfzFfyFzf(new nxk_2("No fill"));
            else loadCallback.Fnx(new yp_2(adUnitId));
        });
    }

    /** setFullScreenContentCallback */
    public void yfFkp(pyx_2 callback) {
        this.callback = callback;
    }

    /** setOnPaidEventListener */
    public void xFf(PriceListener listener) {
        paidListener = listener;
    }

    /** show */
    public void yF(Activity activity) {
        pyx_2 shown = callback;
        if (shown == null) return;
        shown.Fnx();
        shown.FykfzF();
        if (paidListener != null) paidListener.onPriceChanged(new PriceChange(1000L + adUnitId.length(), "USD", 1));
        MAIN.post(shown::pyffznznp);
    }
}
