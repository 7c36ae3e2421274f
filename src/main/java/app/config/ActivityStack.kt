/*
 * Keeps an app-wide list of activities; finishActivities finishes and drops every entry whose
 * local class name lacks the ui.windowpages. prefix.
 */
package app.config

import android.app.Activity

/**
 * 常规页面管理栈
 */
object ActivityStack {

    var activities = arrayListOf<Activity>()

    /**
     * 关闭除窗口页外的所有Activity，
     */
    fun finishActivities() {
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            val className = activity.localClassName
            if (className.startsWith("ui.windowpages.").not()) {
                activity.finish()
                // Removing through the iterator keeps the loop valid while the list shrinks.
                iterator.remove()
            }
        }
    }
}
