// Stand-in for the Google Mobile Ads MediaContent: the media of a native ad.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

/**
 * Holds only a main image; it has no video or aspect ratio.
 */
public class MediaContent {
    private final Drawable mainImage;

    public MediaContent(Drawable mainImage) {
        this.mainImage = mainImage;
    }

    public Drawable getMainImage() {
        return mainImage;
    }
}
