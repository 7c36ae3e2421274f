/*
 * Loads one native ad through the Google Mobile Ads AdLoader as soon as the object is built and
 * hands it to an AdCallback. The init block marks the loader pending and starts the request. The
 * forNativeAd callback stores the ad, clears pending and replays bind, so a holder registered
 * during the load still receives it. bind passes the ad only to a holder whose isLoading is true,
 * and records from needsLoad whether an impression should preload more text. Listener events clear
 * nativeAd, ending readiness after the ad opens, is clicked, is seen or closes.
 */
package ads

import android.app.Activity
import com.jalravan.rapid.prompt.request.RequestTools
import com.jalravan.rapid.prompt.request.g.Ad
import com.jalravan.rapid.prompt.request.g.ServerNode
import app.prefs.SpTools
import ads.revenue.AdCallback
import ads.revenue.AdRevenueReporter
import util.Logger
import ads.nativead.NativeAd
import ads.nativead.NativeAdOptions
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

class NativeAdLoader(
    var activity: Activity,
    ad: Ad,
    node: ServerNode?
) {

    private var nativeAd: NativeAd? = null
    private var loadTime: Long = 0
    private var index: Int = 0
    private var clicked: Boolean = false
    /**
     * Taken from the latest holder's needsLoad, or true with no holder; decides whether an
     * impression calls preloadText.
     */
    private var preloadNext: Boolean = false
    private var pending: Boolean = false
    var holder: AdCallback? = null

    // A loaded ad counts for one hour
    fun isLoadedOrLoading(): Boolean {
        // pending plays the in-flight role here, and the ad counts for 3600000 ms (one hour)
        // after loading.
        return pending || ((nativeAd != null) && ((System.currentTimeMillis() - loadTime) <= 3600000L))
    }

    /**
     * False while the request is in flight and after any listener event has cleared nativeAd.
     */
    fun isReady(): Boolean {
        return !pending && (nativeAd != null) && ((System.currentTimeMillis() - loadTime) <= 3600000L)
    }

    /**
     * Each call replaces activity, index and holder; without a loaded ad the holder just waits for
     * the forNativeAd callback to call bind again.
     */
    fun bind(activity: Activity, index: Int, holder: AdCallback?) {
        this.activity = activity
        this.index = index
        this.holder = holder

        preloadNext = holder?.needsLoad() ?: true

        if ((nativeAd != null) && holder != null && holder.isLoading()) {
            // nativeAd is kept after handing it over, so another bind can deliver the same ad
            // until a listener event clears it.
            holder.setNativeAd(nativeAd)
        }
    }

    init {
        // Default before any bind, so an impression still preloads when no holder has set it.
        preloadNext = true
        Logger.log("请求 ~ " + if (node == null) "未连接原生" else "已连接原生")
        pending = true
        com.google.android.gms.ads.AdLoader.Builder(activity, ad.advertiseKey)
            .forNativeAd { it ->
                Logger.log("请求成功 ~ " + if (node == null) "未连接原生" else "已连接原生")
                nativeAd = it
                loadTime = System.currentTimeMillis()
                pending = false
                nativeAd?.setOnPaidEventListener(AdRevenueReporter(node, ad))
                // Replays bind with the holder stored while loading.
                bind(this.activity, index, holder)
                RequestTools.reportWork("poster_plea_fare", ad.adsSeat)
            }
            .withAdListener(object : AdListener() {
                override fun onAdOpened() {
                    nativeAd = null
                }

                override fun onAdClicked() {
                    nativeAd = null
                    // Set on every click, even when the clicked flag skips the reporting below.
                    AdPreloader.adFailed = true
                    // This guards against repeats, so the event, onClicked and the store trigger
                    // fire only once per loader.
                    if (!clicked) {
                        clicked = true
                        SpTools.recordAdEvent(index, true, if (node == null) "未连接原生" else "已连接原生")
                        // The holder hears of the click directly, which the interstitial loader
                        // does not do.
                        holder?.onClicked()
                        RequestTools.reportStoreTrigger(index)
                    }
                }

                override fun onAdImpression() {
                    nativeAd = null
                    SpTools.recordAdEvent(index, false, if (node == null) "未连接原生" else "已连接原生")
                    // The next text ad is preloaded only if the holder asked for it through
                    // needsLoad.
                    if (preloadNext) {
                        AdPreloader.preloadText(this@NativeAdLoader.activity)
                    }
                    RequestTools.reportWork("adv_model", ad.adsSeat)
                }

                override fun onAdClosed() {
                    nativeAd = null
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    Logger.log("请求失败 ~ " + (if (node == null) "未连接原生" else "已连接原生") + " ~ " + error.message)
                    nativeAd = null
                    // Clearing this lets isLoadedOrLoading turn false, so a new loader can be
                    // requested.
                    pending = false
                    // Only a holder still waiting is told there is no ad and detached; a holder
                    // that is not loading stays attached.
                    if (holder?.isLoading() == true) {
                        holder?.setNativeAd(null)
                        holder = null
                    }
                    RequestTools.reportWork("poster_plea_fail", ad.adsSeat)
                }
            })
            .withNativeAdOptions(NativeAdOptions.NativeAdOptionsBuilder().build())
            .build()
            .loadAd(AdRequest.Builder().build())
        // Sent right after the request starts, before any load callback can run.
        RequestTools.reportWork("pos_crave", ad.adsSeat)
    }
}
