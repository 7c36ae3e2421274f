/*
 * started counts onStart calls minus onStop calls across all activities. When a stop brings it to
 * zero and that activity is not finishing, the app is marked as in the background. The next start
 * from zero clears the mark and opens ZeroHotActivity on top of the returning page. Creation and
 * destruction add the activity to ActivityStack.activities and remove it again, so that list holds
 * every page from create to destroy.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import app.config.ActivityStack
import com.jalravan.rapid.prompt.ui.windowpages.ZeroActivity
import com.jalravan.rapid.prompt.ui.windowpages.ZeroHotActivity

/**
 * Keeps ActivityStack.activities, and opens the hot start page when the app comes back to the
 * foreground.
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    private var started = 0
    private var inBackground = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStack.activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // The post-increment compares the count from before this start, so only the first start
        // after a drop to zero qualifies. For example, started=0 with inBackground=true opens the
        // hot page and leaves started=1.
        if (started++ == 0 && inBackground) {
            inBackground = false
            // When the page coming back is already one of the start pages, no second start page is
            // stacked on top of it.
            if (activity !is ZeroActivity && activity !is ZeroHotActivity) {
                activity.startActivity(Intent(activity, ZeroHotActivity::class.java))
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // The pre-decrement compares the count after this stop. If the last visible page stops
        // because it is finishing, as when backing out of the app, inBackground stays false and
        // the next launch is not treated as a return.
        if (--started == 0 && !activity.isFinishing) inBackground = true
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        ActivityStack.activities.remove(activity)
    }
}
