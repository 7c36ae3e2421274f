/*
 * Shimmer placeholder for an image: always a single line, whose height fills the bounds minus the
 * top and bottom shining padding.
 */
package com.lm.piccolo.drawable;

import android.graphics.Rect;

import shining.ShiningDrawable;

public class ImageShiningDrawable extends ShiningDrawable {

    public ImageShiningDrawable() {
        setMaxLines(1);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // With bounds 100 px high and 10 px padding top and bottom, the shining line is 80 px
        // tall.
        setShiningHeight(bounds.height() - getShiningPaddingTop() - getShiningPaddingBottom());
    }

    // An image placeholder always shines as a single line.
    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(1);
    }
}
