package analytics

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Runs [block] with [analytics] installed as the shared instance and restores the previous one afterwards.
 */
inline fun runWithAnalytics(analytics: FirebaseAnalytics, block: () -> Unit) {
    // The lock is held for the whole block, so a concurrent caller cannot swap the instance
    // mid-run.
    synchronized(lock) {
        val currOldValue = analyticsInstance
        analyticsInstance = analytics
        try {
            block()
        } finally {
            // Restored even when the block throws.
            analyticsInstance = currOldValue
        }
    }
}
