/*
 * Schedules a one-shot automatic VPN stop. scheduleStop replaces any pending timer; when it fires,
 * the VPN stops and "auto_timer_stop" is posted on MessageBus.
 */
package app.timers

import bus.MessageBus
import com.jalravan.rapid.prompt.tools.vpn.VpnServiceManager
import app.config.ConfigMemory
import java.util.Timer
import java.util.TimerTask

object StopTimer {

    private var timer: Timer? = null

    fun scheduleStop() {
        timer?.cancel()
        timer = Timer()
        // For example, autoDisassembleMinute 15 gives 900,000 ms; with no config the delay is 60
        // minutes.
        timer?.schedule(StopTimerTask(), (ConfigMemory.config?.autoDisassembleMinute ?: 60) * 60000L)
    }

    class StopTimerTask : TimerTask() {
        override fun run() {
            VpnServiceManager.stopVpn()
            MessageBus.getDefault().post("", "auto_timer_stop")
        }
    }

    fun cancelStop() {
        timer?.cancel()
    }
}
