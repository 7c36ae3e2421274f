/*
 * Interface for a custom-template native ad. Callers read text and image assets by key, list the
 * asset names, report impressions, report clicks by asset id, and call destroy. The nested
 * interfaces are callbacks for loading and custom clicks, plus a media view handle.
 */
package ads.nativead;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import com.google.android.gms.ads.MediaContent;

public interface NativeCustomTemplateAd {
    interface CustomTemplateLoadedListener {
        void onCustomTemplateAdLoaded(@NonNull NativeCustomTemplateAd customTemplateAd);
    }

    interface MediaViewHandler {
        void attachMediaView(@NonNull View mediaView);
        boolean start();
    }

    interface CustomTemplateClickHandler {
        void onCustomClick(
                @NonNull NativeCustomTemplateAd customTemplateAd, @NonNull String assetName);
    }

    public @NonNull MediaViewHandler getMediaContent();

    /**
     * Interface fields are implicitly public static final, so this is one shared constant.
     */
    @NonNull String VIDEO_MEDIA_VIEW_ID = "_videoMediaView";

    public @Nullable abstract List<String> getAvailableAssetNames();

    public @Nullable abstract String getCustomTemplateId();

    public @Nullable abstract MediaContent getVideoController();

    /**
     * Images come back as NativeAd.NativeAdImage, the same type that NativeAd uses.
     */
    public @Nullable abstract NativeAd.NativeAdImage getImageAsset(@NonNull String key);

    public @Nullable abstract CharSequence getTextAsset(@NonNull String key);

    public abstract void recordImpression();

    public abstract void performClick(@NonNull String assetId);

    public abstract void destroy();
}
