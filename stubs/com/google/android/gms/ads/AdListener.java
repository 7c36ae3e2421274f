// Stand-in for the Google Mobile Ads AdListener. Every hook is empty unless overridden.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's onAdLoaded hook.
 */
public abstract class AdListener {
    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
