/*
 * Keeps ConfigMemory.ads refreshed on a one-shot timer that reschedules itself. initStart starts a
 * fresh timer, the task requests ads through RequestTools.fetchInstallReferrer, and AdsCallback
 * stores the list and calls initStart again, choosing the long or short delay by outcome.
 */
package app.timers

import com.jalravan.rapid.prompt.request.RequestTools
import com.jalravan.rapid.prompt.request.g.Ad
import com.jalravan.rapid.prompt.ui.base.BaseApp
import app.config.ConfigMemory
import ads.revenue.AbstractObserver
import java.util.Timer
import java.util.TimerTask

object AdsTimer {

    private var timer: Timer? = null

    // After a successful refresh wait half an hour, after a failure retry in 30 seconds
    fun initStart(delay: Boolean = true) {
        // Cancelling the old Timer first leaves at most one pending task, since each Timer runs
        // its own thread.
        timer?.cancel()
        timer = Timer()
        timer?.schedule(AdsTimerTask(), if (delay) 30 * 60 * 1000L else 30 * 1000L)
    }

    class AdsTimerTask : TimerTask() {
        override fun run() {
            // BaseApp.appContext must be set when this fires; a null throws here, no callback runs
            // and nothing reschedules.
            RequestTools.fetchInstallReferrer(BaseApp.appContext!!, AdsCallback())
        }
    }

    class AdsCallback : AbstractObserver<ArrayList<Ad>>() {
        override fun onNext(ads: ArrayList<Ad>) {
            ConfigMemory.ads = ads
            initStart()
        }

        override fun onError(e: Throwable) {
            initStart(false)
        }
    }

}
