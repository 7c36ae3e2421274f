/*
 * LinearLayout whose top padding is the status bar height, so its content starts below the status
 * bar. Because every constructor calls setPadding after super, any left, right or bottom padding
 * from XML is reset to 0.
 */
package com.jalravan.rapid.prompt.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import util.StatusBarUtils;

public class SystemBaseLinear extends LinearLayout {

    public SystemBaseLinear(Context context) {
        super(context);
        setPadding(0, StatusBarUtils.INSTANCE.getStatusBarHeight(context), 0, 0);
    }

    public SystemBaseLinear(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setPadding(0, StatusBarUtils.INSTANCE.getStatusBarHeight(context), 0, 0);
    }

    public SystemBaseLinear(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPadding(0, StatusBarUtils.INSTANCE.getStatusBarHeight(context), 0, 0);
    }
}
