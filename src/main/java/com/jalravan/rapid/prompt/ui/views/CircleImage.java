/*
 * Image view that draws its drawable clipped to a rounded rectangle. onDraw turns the drawable
 * into a bitmap, scales it so it covers the whole view, and fills the view bounds with a
 * shader-painted round rect. The corner radius comes from the radius XML attribute.
 */
package com.jalravan.rapid.prompt.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jalravan.rapid.prompt.R;

public class CircleImage extends ImageView {

    /**
     * The value 10 is kept only when the view is built without XML attributes; with attributes, a
     * missing radius reads as 0.
     */
    public float cornerRadius = 10;
    public Paint paint;
    public Matrix matrix;
    public BitmapShader shader;

    public CircleImage(Context context) {
        this(context, null);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        Bitmap bitmap = drawableToBitmap(drawable);
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float scale = 1.0f;
        if (bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
            float scaleW = getWidth() * 1.0f / bitmap.getWidth();
            float scaleH = getHeight() * 1.0f / bitmap.getHeight();
            // Taking the larger factor makes the image cover the view with no empty edges; a
            // 100x50 bitmap in a 200x200 view gives scaleW 2, scaleH 4, scale 4, so it is drawn at
            // 400x200 and the overflow past the right edge is cut off, since no translation
            // centres it.
            scale = Math.max(scaleW, scaleH);
        }
        matrix.setScale(scale, scale);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        // Both radii are equal, so every corner is circular with cornerRadius; the whole view area
        // becomes the round rect.
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
    }

    public final Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size, such as a colour, is rendered at the view's current
        // size instead.
        int w = drawable.getIntrinsicWidth() <= 0 ? getWidth() : drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight() <= 0 ? getHeight() : drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public CircleImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray array =
                    context.obtainStyledAttributes(attrs, R.styleable.CircleImage, defStyleAttr, 0);
            cornerRadius = array.getDimension(R.styleable.CircleImage_radius, 0);
            array.recycle();
        }
        matrix = new Matrix();
        paint = new Paint();
        paint.setAntiAlias(true);
    }
}
