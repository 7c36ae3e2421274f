/*
 * WebView that clips its content to a rounded rectangle, runs JavaScript, opens every link inside
 * itself and ignores all touch input. onLayout stores the view size, and onDraw uses it with the
 * round XML attribute to build the clip path on each frame.
 */
package com.jalravan.rapid.prompt.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalravan.rapid.prompt.R;

public class CircleWeb extends WebView {

    public float roundRadius;
    public int viewWidth;
    public int viewHeight;
    public Path clipPath;

    public CircleWeb(@NonNull Context context) {
        this(context, null);
    }

    // Consumes every touch so the page itself never receives it.
    public static boolean consumeTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        // The canvas is in page coordinates, so the bottom edge is shifted by the scroll offset to
        // stay on the visible bottom.
        final float scrollTop = getScrollY();
        clipPath = new Path();
        // The top corners sit at page y=0, so they scroll out of view while the bottom corners
        // follow the viewport; with radius 20, height 500 and scrollY 300, the bottom edge lies at
        // y=800.
        clipPath.moveTo(roundRadius, 0);
        clipPath.lineTo(viewWidth - roundRadius, 0);
        clipPath.quadTo(viewWidth, 0, viewWidth, roundRadius);
        clipPath.lineTo(viewWidth, scrollTop + viewHeight - roundRadius);
        clipPath.quadTo(viewWidth, scrollTop + viewHeight, viewWidth - roundRadius, scrollTop + viewHeight);
        clipPath.lineTo(roundRadius, scrollTop + viewHeight);
        clipPath.quadTo(0, scrollTop + viewHeight, 0, scrollTop + viewHeight - roundRadius);
        clipPath.lineTo(0, roundRadius);
        clipPath.quadTo(0, 0, roundRadius, 0);

        // With a zero radius the path is still built but not applied, so the page draws unclipped.
        if (roundRadius > 0) {
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Before the first layout these are 0, so a frame drawn earlier would clip to an empty
        // area.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    public CircleWeb(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    public CircleWeb(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray array =
                    context.obtainStyledAttributes(attrs, R.styleable.CircleWeb, defStyleAttr, 0);
            roundRadius = array.getDimension(R.styleable.CircleWeb_round, 0);
            array.recycle();
        }
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true after loading the URL here keeps each navigation in this view
                // rather than handing it to another app.
                view.loadUrl(String.valueOf(request.getUrl()));
                return true;
            }
        });
        setOnTouchListener((view, motionEvent) -> consumeTouch(view, motionEvent));
    }
}
