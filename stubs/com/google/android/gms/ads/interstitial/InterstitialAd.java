// Stand-in for the Google Mobile Ads InterstitialAd. Loading completes on the main looper with a stand-in
// ad (an empty ad unit id gets no fill); showing it runs the full-screen callbacks: shown, impression with
// its paid value, then dismissed on the main looper.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

public class InterstitialAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Makes no request; a null or empty ad unit fails with a plain message.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        MAIN.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) loadCallback.onAdFailedToLoad(new LoadAdError("No fill"));
            else loadCallback.onAdLoaded(new InterstitialAd(adUnitId));
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    /**
     * Displays nothing and ignores the activity; without a callback it returns before the paid
     * event, and the dismissal comes by itself.
     */
    public void show(Activity activity) {
        FullScreenContentCallback shown = callback;
        if (shown == null) return;
        shown.onAdShowedFullScreenContent();
        shown.onAdImpression();
        if (paidListener != null) paidListener.onPaidEvent(new AdValue(1000L + adUnitId.length(), "USD", 1));
        MAIN.post(shown::onAdDismissedFullScreenContent);
    }
}
