/*
 * Rounds to the nearest int and raises anything below 1 to 1; for example, 0.3 becomes 1.
 */
package ping

import kotlin.math.roundToInt

object PingUtils {
    /** The average round trip in ms as the whole ms a node shows, at least 1. */
    fun toPing(averageMs: Float): Int = averageMs.roundToInt().coerceAtLeast(1)
}
