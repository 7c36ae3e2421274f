/*
 * Abstract native ad type that extends the Play services NativeAd class with extra accessors,
 * callbacks and nested types, and leaves all behaviour to subclasses. It shares its simple name
 * with its parent, so the parent is written fully qualified, and code in this package that writes
 * NativeAd gets this type. The nested image type is also what NativeCustomTemplateAd returns for
 * image assets.
 */
package ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.MuteThisAdListener;
import com.google.android.gms.ads.MuteThisAdReason;
import com.google.android.gms.ads.OnPaidEventListener;

public abstract class NativeAd extends com.google.android.gms.ads.nativead.NativeAd {

    /**
     * Callback that receives the loaded ad; its parameter is this subclass, not the Play services
     * parent type.
     */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(@NonNull NativeAd nativeAd);
    }

    /**
     * Click callback with two entry points: one carries the clicked asset's name and the other
     * carries nothing.
     */
    public interface CustomClickHandler {
        void onClickWithText(@NonNull String assetName);

        void onClick();
    }

    /**
     * Media content given as a non-null list of images plus a non-null headline.
     */
    public abstract static class NativeAdMediaContent {

        public abstract @NonNull List<NativeAdImage> getImages();

        public abstract @NonNull CharSequence getHeadline();
    }

    public abstract @NonNull List<NativeAdImage> getImagesMetadata();

    public abstract void performClick();

    public abstract void setOnCustomClickListener(@NonNull CustomClickHandler customClickHandler);

    public abstract @Nullable MediaContent getMediaContentInfo();

    public abstract @NonNull Bundle getExtras();

    public abstract @Nullable Object getAdData();

    public abstract @Nullable NativeAdMediaContent getVideoController();

    public @Deprecated abstract boolean hasVideoContent();

    public abstract @Nullable String getAdvertiser();

    public abstract @NonNull List<MuteThisAdReason> getImagesList();

    public abstract void selectImage(@NonNull MuteThisAdReason image);

    public abstract void setMediaListener(@NonNull MuteThisAdListener loadedListener);

    public abstract @Nullable NativeAdImage getAdChoicesIcon();

    public abstract @Deprecated void destroyLegacy();

    public abstract void destroyAd();

    public @Deprecated abstract void destroyLegacyAd();

    public abstract boolean hasNewExtras(@NonNull Bundle extras);

    public abstract void updateExtras(@NonNull Bundle extras);

    public abstract @Nullable AdChoicesInfo getAdChoicesInfo();

    public abstract @Nullable String getStore();

    public abstract void setAdListener(@Nullable OnPaidEventListener adListener);

    public abstract @Nullable String getCallToAction();

    public abstract @Nullable String getHeadlineText();

    public abstract @Nullable String getPrice();

    public abstract @Nullable Double getStarRating();

    public abstract boolean isCustomMuteAllowed();

    public abstract void saveState(@NonNull Bundle bundle);

    public abstract @Nullable String getBody();

    public abstract static class NativeAdImage {

        public abstract @Nullable Drawable getDrawable();

        public abstract @Nullable Uri getUri();

        public abstract double getScale();
    }

}
