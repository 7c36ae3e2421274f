/*
 * Caches one FirebaseAnalytics for the process, guarded by the top-level lock and created on first
 * use from the default Firebase app's application context. It also adds builder helpers that fill
 * a fresh AnalyticsParams in a block and hand its bundle to logEvent or setDefaultEventParameters.
 * getAnalytics never reads its Firebase receiver, so every receiver returns the same instance.
 */
package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

val lock = Any()

@Volatile
var analyticsInstance : FirebaseAnalytics? = null

/**
 * Double-checked locking: the volatile read skips the lock once set, and the inner check stops two
 * threads from both creating an instance.
 */
fun Firebase.getAnalytics() : FirebaseAnalytics {
    if (analyticsInstance == null) {
        synchronized(lock) {
            if (analyticsInstance == null) {
                analyticsInstance = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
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

fun FirebaseAnalytics.setDefaultEventParameters(block: AnalyticsParams.() -> Unit) {
    val builder = AnalyticsParams()
    block(builder)
    setDefaultEventParameters(builder.bundle)
}
