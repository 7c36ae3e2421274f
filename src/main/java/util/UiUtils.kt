/*
 * Helpers for the UI: icon lookup by name, connection uptime as a clock string, byte-rate scaling
 * and dp-to-pixel conversion, reading BaseApp's context or NetworkType's connect time as needed.
 */
package util

import android.annotation.SuppressLint
import app.config.NetworkType
import com.jalravan.rapid.prompt.R
import com.jalravan.rapid.prompt.ui.base.BaseApp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

class UiUtils {
    companion object {
        @SuppressLint("DiscouragedApi")
        fun getIconResourceId(iconName: String?): Int {
            return if (iconName == null)
                R.mipmap.ic_launcher_round
            else {
                // Lowercases the name and drops hyphens, then adds the "burning" prefix, so "Ab-C"
                // looks up mipmap "burningabc"; the launcher icon is used only when the context is
                // missing.
                val filteredIcon = iconName.lowercase().replace("-", "")
                BaseApp.appContext?.resources?.getIdentifier(
                    "burning$filteredIcon",
                    "mipmap",
                    BaseApp.appContext?.packageName
                ) ?: R.mipmap.ic_launcher_round
            }
        }

        @SuppressLint("SimpleDateFormat")
        fun formatUptime(hasSpaces: Boolean): String {
            val elapsed: Long = System.currentTimeMillis() - NetworkType.connectTime

            val simpleDateFormat = SimpleDateFormat(
                if (hasSpaces)
                    "HH : mm : ss"
                else
                    "HH:mm:ss"
            )
            // Formatting the elapsed milliseconds as a UTC date makes the clock fields equal the
            // duration, e.g. 3725000 ms gives "01:02:05"; HH wraps after 24 hours.
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")

            return simpleDateFormat.format(Date(elapsed))
        }

        fun formatSpeed(speed: Long): Array<String> {

            val unit = 1000
            // The base-1000 logarithm, truncated and clamped to 0..3, picks the unit; zero or
            // negative speeds yield negative infinity or NaN, which both end up as 0.
            val exp = max(0, min((ln(speed.toDouble()) / ln(unit.toDouble())).toInt(), 3))
            // Example: 1500000 gives exp 2, and 1.5 shown as "1" with MB/s.
            val formattedSpeed = (speed / unit.toDouble().pow(exp.toDouble())).toFloat()

            return try {
                when (exp) {
                    0 -> arrayOf(formattedSpeed.toInt().toString(), "B/s")
                    1 -> arrayOf(formattedSpeed.toInt().toString(), "KB/s")
                    2 -> arrayOf(formattedSpeed.toInt().toString(), "MB/s")
                    3 -> arrayOf(formattedSpeed.toInt().toString(), "GB/s")
                    else -> arrayOf(formattedSpeed.toInt().toString(), "GB/s")
                }
            } catch (ignored: Exception) {
                arrayOf("0", "KB/s")
            }
        }

        fun dpToPx(dp: Int): Int {
            val density = BaseApp.appContext?.resources?.displayMetrics?.density ?: 0f
            // Adding 0.5 rounds positive values to the nearest pixel, e.g. 10 dp at density 2.625
            // gives 26.75, truncated to 26.
            return (dp * density + 0.5f).toInt()
        }
    }
}
