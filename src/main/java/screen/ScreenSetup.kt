/*
 * Sets the window's statusBarColor to transparent and replaces decorView.systemUiVisibility with
 * the layout-fullscreen and layout-stable flags, adding the light-status-bar flag only when
 * darkIcons is true. The flags are assigned rather than or-ed in, so any visibility flags set
 * earlier are cleared.
 */
package screen

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * Lets the page draw under a transparent status bar (the page roots pad themselves by its height);
 * darkIcons picks dark status bar icons for light pages.
 */
object ScreenSetup {
    @Suppress("DEPRECATION")
    fun configure(activity: Activity, darkIcons: Boolean = false) {
        val window = activity.window
        window.statusBarColor = Color.TRANSPARENT
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (darkIcons) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = flags
    }
}
