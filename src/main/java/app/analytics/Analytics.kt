/*
 * Holds its own cached FirebaseAnalytics and lock, separate from the one in the analytics package.
 * The inline builders run an AnalyticsParams block and pass the resulting bundle on. Because they
 * are inline, the block is copied into each call site, so no lambda object is allocated per call.
 */
package app.analytics

import analytics.AnalyticsParams
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

/**
 * Volatile so a thread that skips the lock still sees the fully built instance.
 */
@Volatile
var instance: FirebaseAnalytics? = null
/**
 * Guards only the first creation; reads after that never take it.
 */
val lock = Any()

fun Firebase.getAnalytics(): FirebaseAnalytics {
    // Fast path: once assigned, reads take no lock.
    if (instance == null) {
        synchronized(lock) {
            // Checked again because another thread may have assigned it while this one waited for
            // the lock.
            if (instance == null) {
                instance =  FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
            }
        }
    }
    // Cannot be null here: the locked block assigns it before any thread leaves, and nothing in
    // this file resets it.
    return instance!!
}

/**
 * Log an analytics event.
 */
@Deprecated("Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.")
inline fun FirebaseAnalytics.logEvent(
    name: String,
    block: AnalyticsParams.() -> Unit
) {
    val params = AnalyticsParams()
    block.invoke(params)
    // Params are built only after the block has set all of them.
    logEvent(name, params.bundle)
}

/**
 * Set the default parameters for log events.
 */
@Deprecated("Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.")
inline fun FirebaseAnalytics.setDefaultEventParameters(block: AnalyticsParams.() -> Unit) {
    val params = AnalyticsParams()
    block.invoke(params)
    setDefaultEventParameters(params.bundle)
}
