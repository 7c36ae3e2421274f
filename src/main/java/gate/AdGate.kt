/*
 * Each method shows a fixed English Toast of LENGTH_SHORT on the given context. Nothing is kept
 * between calls, so every call shows a new Toast.
 */
package gate

import android.content.Context
import android.widget.Toast

/**
 * Short notices on the VPN pages: an operation is under way, or back must be pressed again to exit.
 */
object AdGate {
    fun showAdGate(context: Context) {
        Toast.makeText(context, "Please wait, the VPN is busy", Toast.LENGTH_SHORT).show()
    }

    fun showStopAdGate(context: Context) {
        Toast.makeText(context, "Press back again to exit", Toast.LENGTH_SHORT).show()
    }
}
