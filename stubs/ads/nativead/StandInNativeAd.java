// Stand-in for the native ad that the Google Mobile Ads SDK delivers: the texts, icon, media and paid value
// it was made with; destroyed, it reports nothing more. The rest of NativeAd answers empty.
package ads.nativead;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import java.util.Collections;
import java.util.List;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.MuteThisAdListener;
import com.google.android.gms.ads.MuteThisAdReason;
import com.google.android.gms.ads.OnPaidEventListener;

public class StandInNativeAd extends NativeAd {

    public StandInNativeAd(String headline, String body, String callToAction, Drawable icon, MediaContent media, long valueMicros) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = new Image(icon);
        this.media = media;
        this.valueMicros = valueMicros;
    }

    @Override public void destroyAd() { adListener = null; }
    @Override public void destroyLegacy() { adListener = null; }
    @Override public void destroyLegacyAd() { adListener = null; }
    @Override public String getHeadlineText() { return headline; }
    @Override public String getBody() { return body; }
    @Override public String getCallToAction() { return callToAction; }
    @Override public MediaContent getMediaContentInfo() { return media; }
    @Override public void performClick() { click(); }
    @Override public List<NativeAdImage> getImagesMetadata() { return Collections.emptyList(); }
    @Override public void setOnCustomClickListener(CustomClickHandler handler) { }
    @Override public Bundle getExtras() { return new Bundle(); }
    @Override public Object getAdData() { return null; }
    @Override public NativeAdMediaContent getVideoController() { return null; }
    @Override public boolean hasVideoContent() { return false; }
    @Override public String getAdvertiser() { return null; }
    @Override public List<MuteThisAdReason> getImagesList() { return Collections.emptyList(); }
    @Override public void selectImage(MuteThisAdReason image) { }
    @Override public void setMediaListener(MuteThisAdListener listener) { }
    @Override public NativeAdImage getAdChoicesIcon() { return null; }
    @Override public boolean hasNewExtras(Bundle extras) { return false; }
    @Override public void updateExtras(Bundle extras) { }
    @Override public AdChoicesInfo getAdChoicesInfo() { return null; }
    @Override public String getStore() { return null; }
    @Override public void setAdListener(OnPaidEventListener listener) { }
    @Override public String getPrice() { return null; }
    @Override public Double getStarRating() { return null; }
    @Override public boolean isCustomMuteAllowed() { return false; }
    @Override public void saveState(Bundle bundle) { }
}
