// Stand-in for the Piccolo skeleton library's PiccoloLayout (no registry serves it): a frame that shows a
// grey placeholder over its content while it is visible as a skeleton.
package com.lm.piccolo.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PiccoloLayout extends FrameLayout {
    public PiccoloLayout(Context context) {
        super(context);
    }

    public PiccoloLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the skeleton (a grey cover) or the real content under it. */
    public void setShining(boolean on) {
        setForeground(on ? new android.graphics.drawable.ColorDrawable(Color.LTGRAY) : null);
    }
}
