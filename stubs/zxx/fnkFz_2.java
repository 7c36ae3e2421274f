// Stand-in for the Google Mobile Ads MediaContent (the app calls it zxx.fnkFz_2): the media of a native ad.
package zxx;

import android.graphics.drawable.Drawable;

public class fnkFz_2 {
    private final Drawable mainImage;

    public fnkFz_2(Drawable mainImage) {
        this.mainImage = mainImage;
    }

    public Drawable getMainImage() {
        return mainImage;
    }
}
