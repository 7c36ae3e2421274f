/*
 * Holds native ad request options that are fixed once built. Callers set values on
 * NativeAdOptionsBuilder, build() hands the builder to the constructor, and the constructor copies
 * each builder field into a final field that a getter reads. The copy does not pair fields by
 * name, so each setter below notes the getter that finally returns its value. No value is
 * range-checked, so any int passes through unchanged.
 */
package ads.nativead;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    public final int requestedImageCount;

    public final int adChoicesPlacementCode;

    public final int adChoicesPlacement;

    public final int mediaAspectRatioCode;

    public final VideoOptions videoOptions;

    public final boolean returnUrlsForImages;

    public final boolean startMuted;

    public final boolean requestMultipleImages;

    public final boolean requestCustomMuteThisAd;
    /**
     * Public int constants in which the same value recurs across groups, e.g. 1 is PLACEMENT_1,
     * MEDIA_ASPECT_1 and FLAG_1B, so a bare int cannot show which group it came from.
     */
    public static final int FLAG_0 = 0;
    public static final int PLACEMENT_1 = 1;
    public static final int PLACEMENT_2 = 2;
    public static final int PLACEMENT_3 = 3;
    public static final int FLAG_4 = 4;
    public static final int MEDIA_ASPECT_1 = 1;
    public static final int MEDIA_ASPECT_2 = 2;
    public static final int MEDIA_ASPECT_3 = 3;
    public static final int MEDIA_ASPECT_4 = 4;
    public static final int ADCHOICES_POSITION_8 = 8;
    public static final int FLAG_1B = 1;
    public static final int FLAG_0B = 0;
    public static final int FLAG_2B = 2;

    /**
     * Mutable builder with public fields and these defaults: requestedImageCount 0, both aspect
     * ints 1, adChoicesPlacementCode 0, every flag false, videoOptions null.
     */
    public static final class NativeAdOptionsBuilder {
        public boolean returnUrlsForImages = false;

        public int requestedImageCount = 0;

        public int mediaAspectRatioCode = 1;

        public boolean startMuted = false;

        public int adChoicesPlacementCode = 0;

        public int mediaAspectRatioValue = 1;

        public boolean requestMultipleImages = false;

        public boolean requestCustomMuteThisAd = false;

        public VideoOptions videoOptions;

        /**
         * Static readers that the NativeAdOptions constructor uses to copy builder state.
         */
        public static boolean returnUrlsForImagesOf(NativeAdOptionsBuilder builder) {
            return builder.returnUrlsForImages;
        }

        public static int adChoicesPlacementCodeOf(NativeAdOptionsBuilder builder) {
            return builder.adChoicesPlacementCode;
        }

        public static boolean requestMultipleImagesOf(NativeAdOptionsBuilder builder) {
            return builder.requestMultipleImages;
        }

        public static int requestedImageCountOf(NativeAdOptionsBuilder builder) {
            return builder.requestedImageCount;
        }

        public static int mediaAspectRatioCodeOf(NativeAdOptionsBuilder builder) {
            return builder.mediaAspectRatioCode;
        }

        public static VideoOptions videoOptionsOf(NativeAdOptionsBuilder builder) {
            return builder.videoOptions;
        }

        public static boolean requestCustomMuteThisAdOf(NativeAdOptionsBuilder builder) {
            return builder.requestCustomMuteThisAd;
        }

        public static int mediaAspectRatioValueOf(NativeAdOptionsBuilder builder) {
            return builder.mediaAspectRatioValue;
        }

        public static boolean startMutedOf(NativeAdOptionsBuilder builder) {
            return builder.startMuted;
        }

        /**
         * The int goes to adChoicesPlacementCode, which the constructor copies to
         * adChoicesPlacement and getMediaAspectRatio returns. The boolean reaches
         * shouldRequestMultipleImages.
         */
        @NonNull
        public NativeAdOptionsBuilder setRequestMultipleImages(@AdChoicesPlacement int adChoicesPlacementCode,
                                                               boolean requestMultipleImages) {
            this.requestMultipleImages = requestMultipleImages;
            this.adChoicesPlacementCode = adChoicesPlacementCode;
            return this;
        }

        /**
         * The argument ends up in requestedImageCount, so setAdChoicesPlacement(2) makes
         * getRequestedImageCount() return 2.
         */
        @NonNull
        public NativeAdOptionsBuilder setAdChoicesPlacement(@AdPosition int requestedImageCount) {
            this.requestedImageCount = requestedImageCount;
            return this;
        }

        @NonNull
        public final NativeAdOptionsBuilder setMediaAspectRatio(int mediaAspectRatioCode) {
            this.mediaAspectRatioCode = mediaAspectRatioCode;
            return this;
        }

        /**
         * The argument is stored as mediaAspectRatioValue, which the constructor copies to
         * adChoicesPlacementCode, so setAdChoicesPlacementCode(3) makes getAdChoicesPlacement()
         * return 3.
         */
        @NonNull
        public NativeAdOptionsBuilder setAdChoicesPlacementCode(@MediaAspectRatio int mediaAspectRatioValue) {
            this.mediaAspectRatioValue = mediaAspectRatioValue;
            return this;
        }

        @NonNull
        public NativeAdOptionsBuilder setReturnUrlsForImages(boolean returnUrlsForImages) {
            this.returnUrlsForImages = returnUrlsForImages;
            return this;
        }

        @NonNull
        public NativeAdOptions build() {
            return new NativeAdOptions(this, null);
        }

        @NonNull
        public NativeAdOptionsBuilder setRequestCustomMuteThisAd(boolean requestCustomMuteThisAd) {
            this.requestCustomMuteThisAd = requestCustomMuteThisAd;
            return this;
        }

        @NonNull
        public NativeAdOptionsBuilder setVideoOptions(@NonNull VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        @NonNull
        public NativeAdOptionsBuilder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }
    }

    /**
     * Reads every builder field through the static readers; a null builder throws
     * NullPointerException on the first read.
     */
    public NativeAdOptions(NativeAdOptionsBuilder builder, NativeAdDefaults defaults) {
        returnUrlsForImages = NativeAdOptionsBuilder.returnUrlsForImagesOf(builder);
        requestedImageCount = NativeAdOptionsBuilder.requestedImageCountOf(builder);
        startMuted = NativeAdOptionsBuilder.startMutedOf(builder);
        // The builder's mediaAspectRatioValue lands here in adChoicesPlacementCode, which
        // getAdChoicesPlacement returns; it defaults to 1.
        adChoicesPlacementCode = NativeAdOptionsBuilder.mediaAspectRatioValueOf(builder);
        videoOptions = NativeAdOptionsBuilder.videoOptionsOf(builder);
        requestCustomMuteThisAd = NativeAdOptionsBuilder.requestCustomMuteThisAdOf(builder);
        requestMultipleImages = NativeAdOptionsBuilder.requestMultipleImagesOf(builder);
        // The builder's adChoicesPlacementCode lands in adChoicesPlacement, which
        // getMediaAspectRatio returns; it defaults to 0.
        adChoicesPlacement = NativeAdOptionsBuilder.adChoicesPlacementCodeOf(builder);
        mediaAspectRatioCode = NativeAdOptionsBuilder.mediaAspectRatioCodeOf(builder);
    }

    public int getRequestedImageCount() {
        return requestedImageCount;
    }
    public boolean shouldStartMuted() {
        return startMuted;
    }
    /**
     * Null unless setVideoOptions was called on the builder.
     */
    @Nullable
    public VideoOptions getVideoOptions() {
        return videoOptions;
    }
    public final boolean shouldRequestMultipleImages() {
        return requestMultipleImages;
    }
    public int getAdChoicesPlacement() {
        return adChoicesPlacementCode;
    }
    public boolean shouldReturnUrlsForImages() {
        return returnUrlsForImages;
    }
    public final boolean shouldRequestCustomMuteThisAd() {
        return requestCustomMuteThisAd;
    }
    public final int getMediaAspectRatioCode() {
        return mediaAspectRatioCode;
    }
    public final int getMediaAspectRatio() {
        return adChoicesPlacement;
    }
    public @interface MediaAspectRatio {
    }
    public @interface AdPosition {}
    public @interface AdChoicesPlacement {
    }
}
