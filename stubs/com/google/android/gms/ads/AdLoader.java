// Stand-in for the Google Mobile Ads AdLoader and its Builder: loading completes on the main looper with a
// stand-in native ad whose texts name its ad unit (an empty ad unit id gets no fill).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

import ads.nativead.NativeAd;
import ads.nativead.NativeAdOptions;
import ads.nativead.StandInNativeAd;

public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener listener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        listener = builder.listener;
        adListener = builder.adListener;
    }

    /**
     * Makes no network request; a made-up ad arrives on the main looper, and a null or empty ad
     * unit fails with a plain message rather than the SDK's coded error.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError("No fill"));
                return;
            }
            StandInNativeAd ad = new StandInNativeAd("Stand-in ad " + adUnitId, "A native ad of the ads stand-in",
                    "Install", new ColorDrawable(Color.rgb(255, 152, 0)), new MediaContent(new ColorDrawable(Color.rgb(3, 169, 244))),
                    500L + adUnitId.length());
            ad.setAdListener(adListener);
            listener.onNativeAdLoaded(ad);
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener listener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        /**
         * The options are ignored here.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
