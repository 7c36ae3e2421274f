/*
 * Sets requestedOrientation to portrait, so the page does not rotate with the device.
 */
package setup

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * Every page is laid out for portrait only.
 */
object ActivitySetup {
    fun configure(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
