package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.pfzFfyFzf_2
import zkz.AppContext
import zkz.getInstance

val lock = Any()

@Volatile
var analyticsInstance : FirebaseAnalytics? = null

/**
 * Double-checked locking: the volatile read skips the lock once set, and the inner check stops two
 * threads from both creating an instance.
 */
fun AppContext.getAnalytics() : FirebaseAnalytics {
    if (analyticsInstance == null) {
        synchronized(lock) {
            if (analyticsInstance == null) {
                analyticsInstance = FirebaseAnalytics.getInstance(AppContext.getInstance().context)
            }
        }
    }
    return analyticsInstance!!
}

/**
 * A fresh params object is filled by the block before the event is logged.
 */
fun FirebaseAnalytics.logEvent(name : String, block: AnalyticsParams.() -> Unit) {
    val params = AnalyticsParams()
    block(params)
    logEvent(name, params.bundle)
}

fun FirebaseAnalytics.setDefaultEventParameters(block: pfzFfyFzf_2.() -> Unit) {
    val builder = pfzFfyFzf_2()
    block(builder)
    yfFkp(builder.pfzFfyFzf())
}
