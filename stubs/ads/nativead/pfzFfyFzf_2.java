// Stand-in for the Google Mobile Ads native ad (the app calls it ads.nativead.pfzFfyFzf_2; the in-tree
// ads.nativead.NativeAd extends it): carries the ad's texts, icon and media, and reports its impression,
// click and paid value to the listeners its loader set.
package ads.nativead;

import android.graphics.drawable.Drawable;

import pricing.PriceChange;
import pricing.PriceListener;
import zxx.FykfzF_2;
import zxx.fnkFz_2;

public class pfzFfyFzf_2 {
    protected String headline, body, callToAction;
    protected Image icon;
    protected fnkFz_2 media;
    protected long valueMicros;
    FykfzF_2 adListener;
    private PriceListener paidListener;
    private boolean impressed;

    public String yF() { return headline; }
    public String yfFkp() { return body; }
    public String kf() { return callToAction; }
    public Image fzy() { return icon; }
    public fnkFz_2 pyx() { return media; }

    /** setOnPaidEventListener */
    public void Fzzxp(PriceListener listener) {
        paidListener = listener;
    }

    public void setAdListener(FykfzF_2 listener) {
        adListener = listener;
    }

    /** The first time the ad is shown: its impression and its paid value. */
    public void impression() {
        if (impressed) {
            return;
        }
        impressed = true;
        if (adListener != null) {
            adListener.kf();
        }
        if (paidListener != null) {
            paidListener.onPriceChanged(new PriceChange(valueMicros, "USD", 1));
        }
    }

    public void click() {
        if (adListener != null) {
            adListener.fpy();
            adListener.FykfzF();
        }
    }

    /** The ad's icon (NativeAd.Image). */
    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable pfzFfyFzf() {
            return drawable;
        }
    }
}
