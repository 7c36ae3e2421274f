// Stand-in for the Google Mobile Ads NativeAd (the in-tree ads.nativead.NativeAd extends it): carries the
// ad's texts, icon and media, and reports its impression, click and paid value to the listeners its loader
// set.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * Concrete here, unlike the SDK's abstract NativeAd.
 */
public class NativeAd {
    protected String headline, body, callToAction;
    protected Image icon;
    protected MediaContent media;
    protected long valueMicros;
    protected AdListener adListener;
    private OnPaidEventListener paidListener;
    private boolean impressed;

    public String getHeadline() { return headline; }
    public String getBody() { return body; }
    public String getCallToAction() { return callToAction; }
    public Image getIcon() { return icon; }
    public MediaContent getMediaContent() { return media; }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /** The first time the ad is shown: its impression and its paid value. */
    public void impression() {
        if (impressed) {
            return;
        }
        impressed = true;
        if (adListener != null) {
            adListener.onAdImpression();
        }
        if (paidListener != null) {
            paidListener.onPaidEvent(new AdValue(valueMicros, "USD", 1));
        }
    }

    /**
     * Not an SDK method: the stub's way to fire the click and open hooks, which the SDK reports by
     * itself.
     */
    public void click() {
        if (adListener != null) {
            adListener.onAdClicked();
            adListener.onAdOpened();
        }
    }

    /** The ad's icon. */
    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    /** The ad's AdChoices information; used only as a type. */
    public static class AdChoicesInfo {
    }
}
