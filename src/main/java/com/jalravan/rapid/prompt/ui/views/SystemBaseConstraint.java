/*
 * ConstraintLayout that pads its top by the status bar height, so children start below the status
 * bar. Each constructor sets this padding after super, so it replaces any padding from XML and
 * sets left, right and bottom to 0.
 */
package com.jalravan.rapid.prompt.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import util.StatusBarUtils;

public class SystemBaseConstraint extends ConstraintLayout {

    public SystemBaseConstraint(Context context) {
        super(context);
        setPadding(0, StatusBarUtils.INSTANCE.getStatusBarHeight(context), 0, 0);
    }

    public SystemBaseConstraint(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setPadding(0, StatusBarUtils.INSTANCE.getStatusBarHeight(context), 0, 0);
    }

    public SystemBaseConstraint(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPadding(0, StatusBarUtils.INSTANCE.getStatusBarHeight(context), 0, 0);
    }
}
