// Stand-in for the Piccolo skeleton library's ShiningDrawable (no registry serves it): draws its lines of
// placeholder as grey bars, each shiningHeight tall, inside the padding.
package shining;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ShiningDrawable extends Drawable {
    private final Paint paint = new Paint();
    private int maxLines = 1;
    private int shiningHeight;
    private int paddingTop, paddingBottom;

    public ShiningDrawable() {
        paint.setColor(Color.LTGRAY);
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setShiningHeight(int height) {
        shiningHeight = height;
    }

    public int getShiningPaddingTop() {
        return paddingTop;
    }

    public int getShiningPaddingBottom() {
        return paddingBottom;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        for (int line = 0; line < maxLines; line++) {
            int top = b.top + paddingTop + line * shiningHeight;
            canvas.drawRect(b.left, top, b.right, top + shiningHeight, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
