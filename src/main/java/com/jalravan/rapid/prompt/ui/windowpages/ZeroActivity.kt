/*
 * Splash screen that waits for four startup steps before it shows an ad and moves on: a two-second
 * minimum delay, the server list, the ad list, and ads SDK start after the consent check. Each
 * step reports through markStepDone with its index, and the first call that leaves no flag false
 * shows the ad. Config is requested before the ad list, so step 2 waits for the config request to
 * complete. If config is already in memory, isFirstRun becomes false, which selects a different ad
 * slot. A 15-second message scheduled at SDK start can leave early with success false, and
 * openNextScreen's isFinishing check means only the first of that timeout or the ad result
 * navigates.
 */
package com.jalravan.rapid.prompt.ui.windowpages

import android.content.Intent
import android.os.Bundle
import android.os.Message
import app.config.ConfigMemory
import app.prefs.SpTools
import app.timers.AdsTimer
import app.timers.ConfigTimer
import app.timers.Preloader
import ads.AdPreloader
import ads.revenue.AbstractObserver
import ads.revenue.AdCallback
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.google.android.gms.ads.MobileAds
import com.jalravan.rapid.prompt.databinding.ActivityZeroBinding
import com.jalravan.rapid.prompt.request.RequestTools
import com.jalravan.rapid.prompt.request.g.Ad
import com.jalravan.rapid.prompt.request.g.Config
import com.jalravan.rapid.prompt.request.g.LogParameter
import com.jalravan.rapid.prompt.request.g.ServerInfo
import com.jalravan.rapid.prompt.request.g.ServerNode
import com.jalravan.rapid.prompt.tools.vpn.VpnSpeedTools
import com.jalravan.rapid.prompt.ui.base.BaseActivity
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import handler.ActivityHandler

class ZeroActivity : BaseActivity() {

    private val hexToken = "12F441046725D689574101296FAEEF3A"

    // Steps to finish before leaving: 0 minimum delay, 1 server list, 2 ad list, 3 ads SDK
    private var completionFlags: ArrayList<Boolean>? = null
    private lateinit var page: ActivityZeroBinding
    private var isFirstRun = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        page = ActivityZeroBinding.inflate(layoutInflater).also { setContentView(it.root) }

        val apngDrawable = APNGDrawable(AssetStreamLoader(this, "loding.png"))
        apngDrawable.setLoopLimit(0)
        page.loading.setImageDrawable(apngDrawable)

        // A fresh all-false list is made on each onCreate, so every step must report again even
        // when its data is already cached.
        completionFlags = arrayListOf(false, false, false, false)

        handler = ActivityHandler(this)
        // Step 0 is marked by this message, so the splash lasts at least two seconds even when
        // every other step finishes at once.
        handler?.sendEmptyMessageDelayed(457, 2000)

        SpTools.initSetupTime()
        Preloader.preloadAll()

        fetchLogParameter()
        loadConfig()
        loadServerNodes()
        checkConsent()
    }

    private fun checkConsent() {
        val consentInfo = UserMessagingPlatform.getConsentInformation(this)
        // The listeners run later, but canRequestAds below reads consent already on record. A
        // returning user can therefore reach startAdsAndTimeout both now and from a callback.
        consentInfo.requestConsentInfoUpdate(this, ConsentRequestParameters.Builder().build(), { onConsentCheck(this) }, { onConsentUpdateFailed(this, it) })
        if (consentInfo.canRequestAds()) {
            startAdsAndTimeout()
        }
    }

    private fun onConsentUpdateFailed(activity: ZeroActivity, error: FormError?) {
        activity.startAdsAndTimeout()
    }

    private fun onConsentCheck(activity: ZeroActivity) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { error -> onConsentFormDismissed(activity, error) }
    }

    private fun onConsentFormDismissed(activity: ZeroActivity, error: FormError?) {
        activity.startAdsAndTimeout()
    }

    private fun startAdsAndTimeout() {
        // A set flag 3 means the SDK was already started and the timeout already scheduled, so a
        // second consent path becomes a no-op.
        if (completionFlags!![3]) return
        MobileAds.initialize(this)
        // give up waiting and leave after 15 seconds
        handler?.sendEmptyMessageDelayed(461, 15000)
        markStepDone(3)
    }

    private fun fetchLogParameter() {
        if (!SpTools.isSetPhone()) {
            // This runs only until a response arrives, because LogParameterCallback marks the
            // phone as set and later launches skip the request.
            RequestTools.requestErectLog(LogParameterCallback())
        }
    }

    private fun loadConfig() {
        if (ConfigMemory.config == null) {
            // Success stores the config and starts ConfigTimer, while failure starts it with
            // false. In both cases the ad list is loaded only from complete().
            RequestTools.requestConfig(object : AbstractObserver<Config>() {
                override fun onNext(config: Config) {
                    ConfigMemory.config = config
                    ConfigTimer.initStart()
                }

                override fun onError(t: Throwable) {
                    ConfigTimer.initStart(false)
                }

                override fun complete() {
                    continueLoadingAds(this@ZeroActivity)
                }
            })
        } else {
            // Cached config means this is not the first launch of the process, so markStepDone
            // later picks ad slot 6 instead of 0.
            isFirstRun = false
            loadAdList()
        }
    }

    private fun continueLoadingAds(activity: ZeroActivity) {
        activity.loadAdList()
    }

    private fun loadAdList() {
        if (ConfigMemory.ads == null) {
            // The ad list comes from fetchInstallReferrer and follows the same pattern as the
            // config request: store and start AdsTimer, or start it with false on error.
            RequestTools.fetchInstallReferrer(this, object : AbstractObserver<ArrayList<Ad>>() {
                override fun onNext(ads: ArrayList<Ad>) {
                    ConfigMemory.ads = ads
                    AdsTimer.initStart()
                }

                override fun onError(t: Throwable) {
                    AdsTimer.initStart(false)
                }

                override fun complete() {
                    markStepDone(2)
                }
            })
        } else {
            markStepDone(2)
        }
    }

    private fun loadServerNodes() {
        if (ConfigMemory.serverNodes == null) {
            RequestTools.requestServerList(object : AbstractObserver<ArrayList<ServerNode>>() {
                override fun onNext(nodes: ArrayList<ServerNode>) {
                    ConfigMemory.serverNodes = nodes
                    // The first node in the list becomes the selected server, and
                    // ServerInfoCallback later fills in its details.
                    ConfigMemory.serverNode = nodes[0]

                    // Neither the server info request nor the pings is waited on, because step 1
                    // is marked in complete().
                    RequestTools.requestServerInfo(ConfigMemory.serverNode!!.testifyId, ServerInfoCallback())
                    VpnSpeedTools.pingAllNodes()
                }

                override fun complete() {
                    markStepDone(1)
                }
            })
        } else {
            markStepDone(1)
        }
    }

    /**
     * For example, if steps 1, 3 and 2 finish within a second, nothing happens until the
     * two-second message marks step 0 and triggers the ad.
     */
    private fun markStepDone(step: Int) {
        completionFlags!![step] = true
        if (!completionFlags!!.contains(false)) {
            AdPreloader.preloadMedia(this, true)
            // The ad result, whether shown or not, leads to openNextScreen.
            AdPreloader.showAdWithFallback(this, if (isFirstRun) 0 else 6, false, object : AdCallback() {
                override fun isAccepted(): Boolean {
                    return SpTools.isAccepted()
                }

                override fun shouldShowAd(): Boolean {
                    return true
                }

                override fun onResult(success: Boolean) {
                    openNextScreen(success)
                }
            })
            AdPreloader.preloadText(this)
        }
    }

    private fun openNextScreen(success: Boolean) {
        // Both the ad result and the 15-second timeout can arrive here. After finish() isFinishing
        // is true, so the later one does nothing.
        if (!isFinishing) {
            AdPreloader.clearMedia()
            // The pending timeout is removed so it cannot fire into this activity after
            // navigation.
            handler?.removeMessages(461)

            // Accepted users go to VpnActivity with the ad result as the "success" extra, and
            // everyone else goes to AcceptActivity first.
            if (SpTools.isAccepted()) {
                val intent = Intent(this, VpnActivity::class.java)
                startActivity(intent.putExtra("success", success))
            } else {
                startActivity(Intent(this, AcceptActivity::class.java))
            }
            finish()
        }
    }

    // 457: minimum splash time has passed, 461: loading timed out
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            457 -> markStepDone(0)
            461 -> openNextScreen(false)
        }
    }

    private class LogParameterCallback : AbstractObserver<LogParameter>() {
        override fun onNext(parameter: LogParameter) {
            SpTools.markPhoneSet()
        }
    }

    /**
     * Copies three fields onto the currently selected node, and does nothing if no node is
     * selected.
     */
    class ServerInfoCallback : AbstractObserver<ServerInfo>() {
        override fun onNext(info: ServerInfo) {
            ConfigMemory.serverNode?.servernum = info.servernum
            ConfigMemory.serverNode?.useTo = info.useTo
            ConfigMemory.serverNode?.connectionParam = info.connectionParam
        }
    }
}
