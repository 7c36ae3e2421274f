/*
 * The dimension id is looked up by name in the android package at runtime. getIdentifier returns 0
 * when no such resource exists, so 0 is returned instead of reading an invalid id.
 */
package util

import android.annotation.SuppressLint
import android.content.Context

/**
 * Height of the status bar in px, read from the system's status_bar_height dimension (0 if absent).
 */
object StatusBarUtils {
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
