// Stand-in for the Google Mobile Ads AdLoader (the app calls it zxx.yfFkp_2; pfzFfyFzf_2 is its Builder):
// loading completes on the main looper with a stand-in native ad whose texts name its ad unit (an empty
// ad unit id gets no fill).
package zxx;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

import ads.nativead.NativeAd;
import ads.nativead.NativeAdOptions;
import ads.nativead.StandInNativeAd;

public class yfFkp_2 {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener listener;
    private final FykfzF_2 adListener;

    private yfFkp_2(pfzFfyFzf_2 builder) {
        adUnitId = builder.adUnitId;
        listener = builder.listener;
        adListener = builder.adListener;
    }

    /** loadAd */
    public void kFyynxy(kf_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null) adListener.pyffznznp(new nxk_2("No fill"));
                return;
            }
            StandInNativeAd ad = new StandInNativeAd("Stand-in ad " + adUnitId, "A native ad of the ads stand-in",
                    "Install", new ColorDrawable(Color.rgb(255, 152, 0)), new fnkFz_2(new ColorDrawable(Color.rgb(3, 169, 244))),
                    500L + adUnitId.length());
            ad.setAdListener(adListener);
            listener.onNativeAdLoaded(ad);
        });
    }

    public static class pfzFfyFzf_2 {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener listener;
        private FykfzF_2 adListener;

        public pfzFfyFzf_2(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /** forNativeAd */
        public pfzFfyFzf_2 pyffznznp(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        /** withAdListener */
        public pfzFfyFzf_2 kf(FykfzF_2 adListener) {
            this.adListener = adListener;
            return this;
        }

        /** withNativeAdOptions */
        public pfzFfyFzf_2 fzy(NativeAdOptions options) {
            return this;
        }

        /** build */
        public yfFkp_2 pfzFfyFzf() {
            return new yfFkp_2(this);
        }
    }
}
