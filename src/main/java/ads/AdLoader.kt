/*
 * Loads one interstitial ad as soon as the object is built and shows it when an AdCallback asks
 * for it. The init block marks the loader pending and starts the request. On success, onAdLoaded
 * stores the ad, wires the full-screen and paid-event listeners, records loadTime and replays
 * attachHolder, so a holder attached while the load was running is still served. attachHolder
 * shows the ad to a holder whose isShowing is true, moving it to shownHolder until closed() runs;
 * any other holder is released. Every full-screen event clears loadedAd, so a loader shows its ad
 * at most once.
 */
package ads

import android.app.Activity
import com.jalravan.rapid.prompt.request.RequestTools
import com.jalravan.rapid.prompt.request.g.Ad
import com.jalravan.rapid.prompt.request.g.ServerNode
import app.config.ActivityStack
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.prefs.SpTools
import ads.revenue.AdCallback
import ads.revenue.AdRevenueReporter
import util.Logger
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

class AdLoader(
    var activity: Activity,
    ad: Ad,
    node: ServerNode?
) {

    /**
     * Every full-screen callback sets this to null, so once the ad has been shown the loader never
     * reports ready again.
     */
    private var loadedAd: InterstitialAd? = null
    /**
     * Set from System.currentTimeMillis() on load; an ad loaded at 1,000,000 stays valid until
     * 4,600,000.
     */
    private var loadTime: Long = 0
    /**
     * Passed to recordAdEvent and reportStoreTrigger, and overwritten by every attachHolder call.
     */
    private var index: Int = 0
    private var clicked: Boolean = false
    private var pending: Boolean = false
    var holder: AdCallback? = null
    /**
     * Holds the holder whose ad is on screen, kept apart from holder so a later attachHolder
     * cannot drop it before closed() notifies it.
     */
    private var shownHolder: AdCallback? = null

    // A loaded ad counts for one hour
    fun isLoadedOrLoading(): Boolean {
        return pending || ((loadedAd != null) && ((System.currentTimeMillis() - loadTime) <= 3600000L))
    }

    /**
     * Unlike isLoadedOrLoading, this is false while a request is still in flight.
     */
    fun isReady(): Boolean {
        return !pending && (loadedAd != null) && ((System.currentTimeMillis() - loadTime) <= 3600000L)
    }

    /**
     * Overwrites the activity and index even when holder is null, so later events record against
     * the latest index.
     */
    fun attachHolder(a: Activity, i: Int, holder: AdCallback?) {
        this.activity = a
        this.index = i
        this.holder = holder

        if (holder == null) {
            return
        }

        // No ad loaded at the moment
        if (loadedAd == null) {

            // Release a holder that is not ready
            if (!holder.isReady()) {

                // this.holder is the same object as holder here, so the holder is told nothing
                // will show.
                this.holder?.setShowing(false)
                this.holder = null
            }

            // A kept holder is served again from the load callback
            return
        }

        // The ad is shown on the stored activity, and the holder moves to shownHolder so closed()
        // can reach it.
        if (holder.isShowing()) {
            this.holder?.setShowing(true)
            shownHolder = this.holder
            this.holder = null
            loadedAd?.show(this.activity)
            return
        }

        // The holder is released but the ad stays loaded for a later caller.
        this.holder?.setShowing(false)
        this.holder = null
    }

    // The shown ad closed: its holder learns the outcome.
    private fun closed() {
        shownHolder?.setShowing(false)
        shownHolder = null
    }

    init {
        Logger.log("请求 ~ " + if (node == null) "未连接插页" else "已连接插页")

        // This is set before the request starts, so isLoadedOrLoading reports true and isReady reports
        // false until a load callback clears it.
        pending = true
        InterstitialAd.load(
            activity, ad.advertiseKey, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(a: InterstitialAd) {
                    Logger.log("请求成功 ~ " + if (node == null) "未连接插页" else "已连接插页")

                    loadedAd = a
                    loadedAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdShowedFullScreenContent() {
                            loadedAd = null
                        }

                        override fun onAdClicked() {
                            loadedAd = null
                            // A click closes the activities tracked by ActivityStack and sets
                            // AdPreloader.adFailed on every call; the clicked flag below only
                            // guards recording and store reporting.
                            ActivityStack.finishActivities()
                            AdPreloader.adFailed = true
                            if (!clicked) {
                                clicked = true
                                SpTools.recordAdEvent(index, true, if (node == null) "未连接插页" else "已连接插页")
                                RequestTools.reportStoreTrigger(index)
                            }
                        }

                        override fun onAdFailedToShowFullScreenContent(error: AdError) {
                            loadedAd = null
                            // A failed show and a dismissal both go through closed(), so
                            // shownHolder hears setShowing(false) either way.
                            closed()
                        }

                        override fun onAdImpression() {
                            loadedAd = null
                            SpTools.recordAdEvent(index, false, if (node == null) "未连接插页" else "已连接插页")
                            // Each impression asks AdPreloader to load the next media ad.
                            AdPreloader.preloadMedia(this@AdLoader.activity)
                            RequestTools.reportWork("adv_model", ad.adsSeat)
                        }

                        override fun onAdDismissedFullScreenContent() {
                            loadedAd = null
                            closed()
                        }
                    })
                    loadedAd?.setOnPaidEventListener(AdRevenueReporter(node, ad))
                    loadTime = System.currentTimeMillis()
                    pending = false
                    // Replays the attach with the holder stored during loading; if it is showing,
                    // the ad appears at once.
                    attachHolder(this@AdLoader.activity, index, holder)
                    RequestTools.reportWork("poster_plea_fare", ad.adsSeat)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    Logger.log("请求失败 ~ " + (if (node == null) "未连接插页" else "已连接插页") + " ~ " + error.message)
                    loadedAd = null
                    // With pending cleared and no ad, isLoadedOrLoading turns false, so the caller can
                    // request again.
                    pending = false
                    // A failed load releases any waiting holder with setShowing(false).
                    holder?.setShowing(false)
                    holder = null
                    RequestTools.reportWork("poster_plea_fail", ad.adsSeat)
                }
            })
        // Sent right after the request starts, before any load callback can run.
        RequestTools.reportWork("pos_crave", ad.adsSeat)
    }
}
