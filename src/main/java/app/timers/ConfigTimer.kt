/*
 * Keeps ConfigMemory.config refreshed on a one-shot timer that reschedules itself. ConfigTimerTask
 * requests the config, and ConfigCallback stores it and restarts the timer, with the long delay on
 * success and the short one on error.
 */
package app.timers

import com.jalravan.rapid.prompt.request.RequestTools
import com.jalravan.rapid.prompt.request.g.Config
import app.config.ConfigMemory
import ads.revenue.AbstractObserver
import java.util.Timer
import java.util.TimerTask

object ConfigTimer {

    private var timer: Timer? = null

    // After a successful refresh wait an hour, after a failure retry in 30 seconds
    fun initStart(delay: Boolean = true) {
        timer?.cancel()
        timer = Timer()
        // For example, delay=true gives 60*60*1000 = 3,600,000 ms, and false gives 30,000 ms.
        timer?.schedule(ConfigTimerTask(), if (delay) 60 * 60 * 1000L else 30 * 1000L)
    }

    class ConfigTimerTask : TimerTask() {
        override fun run() {
            RequestTools.requestConfig(ConfigCallback())
        }
    }

    class ConfigCallback : AbstractObserver<Config>() {
        override fun onNext(config: Config) {
            ConfigMemory.config = config
            initStart()
        }

        override fun onError(e: Throwable) {
            initStart(false)
        }
    }
}
