/*
 * Keeps one NativeAdView in a public final field that is fixed when the object is constructed.
 */
package ads.nativead;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdViewWrapper {

    public final NativeAdView adView;

    public NativeAdViewWrapper(NativeAdView adView) {
        this.adView = adView;
    }

}
