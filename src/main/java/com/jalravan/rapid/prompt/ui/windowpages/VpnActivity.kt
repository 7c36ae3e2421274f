/*
 * Runs the main VPN screen, turning the shared numeric NetworkType.state (10 disconnected, 11
 * connecting, 12 connected, 13 stopping, 14 tunnel up with the result ad pending) into the status
 * image, text and layout. Connecting asks for VpnService consent, then hands off to a
 * VpnConnector; stopping goes through VpnServiceManager. Both connect and disconnect end in an
 * AdPreloader ad, backed by a delayed handler message so the result page opens even if the ad
 * never reports back; whichever path runs first removes the other's message. EventTag methods take
 * outside events, and handler messages drive the once-per-second uptime text and the timed stop
 * steps.
 */
package com.jalravan.rapid.prompt.ui.windowpages

import ads.AdPreloader
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import events.EventTag
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.jalravan.rapid.prompt.R
import com.jalravan.rapid.prompt.databinding.ActivityVpnBinding
import com.jalravan.rapid.prompt.request.RequestTools
import com.jalravan.rapid.prompt.request.g.ServerNode
import com.jalravan.rapid.prompt.tools.vpn.VpnConnector
import com.jalravan.rapid.prompt.tools.vpn.VpnServiceManager
import com.jalravan.rapid.prompt.ui.base.BaseActivity
import com.jalravan.rapid.prompt.ui.views.MainWithPiccolo
import app.config.ConfigMemory
import app.config.NetworkType
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.VpnStatus
import talnenor.dialogs.NoCancelTipDialog
import talnenor.dialogs.SelectTipDialog
import gate.AdGate
import handler.ActivityHandler
import ads.revenue.AdCallback
import ads.revenue.TipListener
import ads.nativead.NativeAd
import app.timers.StopTimer
import util.DeviceInfo
import util.UiUtils

/**
 * The handler created in onCreate carries delayed messages whose codes handleMessage switches on;
 * the message and request codes are declared further down.
 */
class VpnActivity: BaseActivity() {

    private var startingAnimation: APNGDrawable? = null
    private lateinit var binding: ActivityVpnBinding
    /**
     * Time of the last intercepted back press; a second press within 2000 ms falls through to the
     * default back handling.
     */
    private var lastBackPressTime = 0L
    private var handAnimation: APNGDrawable? = null
    /**
     * Time the last poster native ad loaded; 0 makes the next onResume show a poster straight
     * away.
     */
    private var lastPosterTime = 0L
    /**
     * Taken from the "success" extra so the first onResume after launch skips the poster revive
     * once.
     */
    private var successFromIntent = false
    /**
     * Held so the previous ad can be destroyed when a new one loads and when the activity is
     * destroyed.
     */
    private var nativeAd: NativeAd? = null
    private var piccoloView: MainWithPiccolo? = null
    /**
     * Non-null only while a connect attempt is in flight; cleared on success, on error, on a
     * failed tap and in onStop.
     */
    private var vpnConnector: VpnConnector? = null

    /**
     * Shared reset used by the stop result, the auto timer, connect errors, failed taps, onStop
     * and onCreate; it stops the tunnel, cancels the uptime ticks and the scheduled stop, and
     * shows the hand hint again.
     */
    fun showDisconnectedState() {
        // 10: disconnected
        NetworkType.state = 10
        VpnServiceManager.stopVpn()
        handler?.removeMessages(MSG_TIMER)
        StopTimer.cancelStop()
        binding.imageState.setImageResource(R.mipmap.main_vpn_disconnect)
        binding.stateTx.setText(getString(R.string.unconnected))
        binding.openLayout.visibility = View.GONE
        updateVpnLayout(false)
        binding.handImg.visibility = View.VISIBLE
    }

    /**
     * While connected (12) a confirmation dialog guards the switch, and cancelling keeps the
     * current node. In every other state it switches at once: stop, store the node, refresh the
     * labels, reconnect.
     */
    @EventTag(tag = "node_switch")
    fun switchNode(serverNode: ServerNode) {
        // 12: connected
        if (NetworkType.state == 12) {
            SelectTipDialog(this,object : TipListener {
                override fun onCancel() {

                }

                override fun onConfirm() {
                    VpnServiceManager.stopVpn()
                    ConfigMemory.serverNode = serverNode
                    initNodeInfo()
                    startVpn()
                }

            }).show()
        } else {
            VpnServiceManager.stopVpn()
            ConfigMemory.serverNode = serverNode
            initNodeInfo()
            startVpn()
        }
    }

    @EventTag(tag = "node_init")
    fun initNodeInfo(unused: String = "") {
        // Both labels read the current ConfigMemory.serverNode; the shown name is the "en" entry
        // of its zoneDesignation map.
        binding.nodeIcon.setImageResource(UiUtils.getIconResourceId(ConfigMemory.serverNode?.likelyNameEn))
        binding.nodeName.text = ConfigMemory.serverNode?.zoneDesignation?.get("en")
    }

    @SuppressLint("SetTextI18n")
    fun showConnectedPage() {
        binding.imageState.setImageResource(R.mipmap.main_vpn_connected)
        // Shows zero uptime at once; the first MSG_TIMER, 1000 ms later, replaces it with the
        // formatted uptime.
        binding.stateTx.setText("00:00:00")
        binding.openLayout.visibility = View.VISIBLE
        handler?.sendEmptyMessageDelayed(MSG_TIMER, 1000)
        updateVpnLayout(true)
        binding.handImg.visibility = View.GONE
    }

    fun startVpn() {
        val cc = DeviceInfo.getCountryCode()
        // For these two country codes a dialog is shown instead of connecting, and confirming it
        // finishes the activity.
        if (cc == "ir" || cc == "cn") {
            NoCancelTipDialog(this,object : TipListener {
                override fun onCancel() {

                }

                override fun onConfirm() {
                    finish()
                }

            }).show()
            return
        }
        // VpnService.prepare returns a consent Intent when the user has not yet approved this app,
        // and null when approval already exists. After approval, onActivityResult calls startVpn
        // again.
        val vpnPermission = VpnService.prepare(this)
        if (vpnPermission != null) {
            startActivityForResult(vpnPermission, VPN_INTENT_PREPARE)
        } else {
            showConnectingPage()
            // 11: connecting
            NetworkType.state = 11
            // Each attempt gets a fresh connector, kept so the connect button and onStop can
            // release it.
            vpnConnector = VpnConnector()
            vpnConnector?.startConnection(this)
        }
    }

    /**
     * When the preceding ad reported success the result page opens directly; otherwise one more ad
     * is tried, and the result page opens whatever that ad reports.
     */
    fun stopVpnTick(successFromAd: Boolean) {
        AdPreloader.clearMedia()
        if (successFromAd) {
            stopResultPage()
        } else {
            AdPreloader.showAdWithFallback(this, 2, true, object : AdCallback() {
                override fun onResult(success: Boolean) {
                    stopResultPage()
                }
            })
        }
    }

    /**
     * Same two-step pattern as stopVpnTick, with the connect ad slot and the connect result page.
     */
    fun connectVpnTick(successFromAd: Boolean) {
        AdPreloader.clearMedia()
        if (successFromAd) {
            connectResultPage()
        } else {
            AdPreloader.showAdWithFallback(this, 1, true, object : AdCallback() {
                override fun onResult(success: Boolean) {
                    connectResultPage()
                }

            })
        }
    }

    /**
     * The tunnel is really stopped here, through showDisconnectedState; the stopping page before
     * this only animates and waits for the ad.
     */
    fun stopResultPage() {
        showDisconnectedState()
        val intent = Intent(this, VpnReportActivity::class.java).putExtra("isStop", true)
        startActivity(intent)
        RequestTools.reportConnectEvent("4")
    }

    @EventTag(tag = "auto_timer_stop")
    fun autoStopVpnTimer(unused: String = "") {
        showDisconnectedState()
    }

    /**
     * Example: if the ad reports back after 3 s, the 10000 ms MSG_CONNECT_TICK is removed and
     * connectVpnTick runs with the ad's result. If no report arrives within 10 s, the message runs
     * connectVpnTick(false).
     */
    @EventTag(tag = "vpn_connect_success")
    fun connectVpnSuccess(unused: String) {
        vpnConnector = null
        // 14: tunnel up, result ad pending
        NetworkType.state = 14
        handler?.sendEmptyMessageDelayed(MSG_CONNECT_TICK, 10000)
        AdPreloader.showAdWithFallback(this, 1, true, object : AdCallback() {
            override fun shouldShowAd(): Boolean {
                return true
            }

            override fun onResult(successFromAd: Boolean) {
                handler?.removeMessages(MSG_CONNECT_TICK)
                connectVpnTick(successFromAd)
            }
        })
        // Preloaded here so a text ad is ready for later screens.
        AdPreloader.preloadText(this)
    }

    /**
     * Resets the page, then opens the fail screen; its RESULT_OK retries in onActivityResult. A
     * "no net" reason is not reported.
     */
    @EventTag(tag = "vpn_connect_error")
    fun connectVpnError(reason: String) {
        vpnConnector = null
        showDisconnectedState()
        startActivityForResult(
            Intent(
                this,
                VpnFailActivity::class.java
            ), VPN_INTENT_FAIL)
        if (reason != "no net") RequestTools.reportConnectEvent("3", reason)
    }

    @EventTag(tag = "to_connect")
    fun onConnectEvent(msg: String) {
        startVpn()
    }

    /**
     * MSG_TIMER re-posts itself before updating the text, so the uptime ticks every second until
     * showDisconnectedState, showConnectingPage or showStoppingPage removes it.
     */
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            MSG_TIMER -> {
                handler?.sendEmptyMessageDelayed(MSG_TIMER, 1000)
                binding.stateTx.text = UiUtils.formatUptime(false)
            }
            // Posted 2000 ms into stopping; the ad callback removes MSG_STOP_TICK (posted at 5000
            // ms), so stopVpnTick(false) runs only if the ad has not reported back by then.
            MSG_STOP_DONE -> {
                AdPreloader.showAdWithFallback(this, 2, false, object : AdCallback() {
                    override fun shouldShowAd(): Boolean { return true }
                    override fun onResult(successFromAd: Boolean) {
                        handler?.removeMessages(MSG_STOP_TICK)
                        stopVpnTick(successFromAd)
                    }
                })
            }
            MSG_CONNECT_TICK -> connectVpnTick(false)
            MSG_STOP_TICK -> stopVpnTick(false)
            MSG_STOP_PRELOAD -> AdPreloader.preloadText(this)
        }
    }

    /**
     * Shows a text ad in frameNative when back is pressed, and schedules a text preload 5 s later.
     * onShow builds a fresh view; onLoaded swaps in the new ad and destroys the old one; a null ad
     * or a failure hides the frame and zeroes lastPosterTime so the next onResume tries again.
     */
    fun showExitDialog() {
        handler?.sendEmptyMessageDelayed(MSG_STOP_PRELOAD, 5000)
        AdPreloader.showTextAd(this, 3, object : AdCallback() {
            override fun isActive(): Boolean { return !isFinishing }
            override fun keepAlive(): Boolean { return false }
            override fun onShow() {
                binding.frameNative.removeAllViews()
                binding.frameNative.visibility = View.VISIBLE
                piccoloView = MainWithPiccolo(this@VpnActivity)
                binding.frameNative.addView(piccoloView)
            }

            override fun onLoaded(ad: NativeAd?) {
                if (ad == null) {
                    binding.frameNative.visibility = View.GONE
                    lastPosterTime = 0L
                } else {
                    nativeAd?.destroyAd()
                    nativeAd = ad
                    piccoloView?.bindNativeAd(nativeAd!!)
                    lastPosterTime = System.currentTimeMillis()
                }
            }
            override fun onFailed() {
                binding.frameNative.visibility = View.GONE
                lastPosterTime = 0L
            }
        })
    }

    /**
     * Connected uses a smaller 198x194 dp image with no background; every other state uses 294x287
     * dp over the state background. Assigning layoutParams back is what makes the view re-lay
     * itself out with the changed values.
     */
    fun updateVpnLayout(connected: Boolean) {
        val layoutParams = binding.imageState.layoutParams as ViewGroup.MarginLayoutParams
        if (connected) {
            binding.stateBg.setBackgroundResource(0)
            layoutParams.width = UiUtils.dpToPx(198)
            layoutParams.height = UiUtils.dpToPx(194)
            layoutParams.topMargin = UiUtils.dpToPx(20)
            layoutParams.bottomMargin = UiUtils.dpToPx(20)
        } else {
            binding.stateBg.setBackgroundResource(R.mipmap.main_vpn_state)
            layoutParams.width = UiUtils.dpToPx(294)
            layoutParams.height = UiUtils.dpToPx(287)
            layoutParams.topMargin = UiUtils.dpToPx(35)
            layoutParams.bottomMargin = UiUtils.dpToPx(23)
        }
        binding.imageState.layoutParams = layoutParams
    }

    /**
     * Shows the looping start animation in place of the static state image and hides the hand hint
     * while the attempt runs.
     */
    fun showConnectingPage() {
        handler?.removeMessages(MSG_TIMER)
        StopTimer.cancelStop()
        binding.stateTx.setText(getString(R.string.connecting))
        startingAnimation?.reset()
        startingAnimation?.setLoopLimit(0)
        binding.imageState.setImageDrawable(startingAnimation)
        binding.openLayout.visibility = View.GONE
        updateVpnLayout(false)
        binding.handImg.visibility = View.GONE
    }

    /**
     * Preloads media and text ads first so the ad shown by MSG_STOP_DONE is likely ready, then
     * arms the 2000 ms ad step and the 5000 ms fallback.
     */
    fun showStoppingPage() {
        AdPreloader.preloadMedia(this)
        AdPreloader.preloadText(this)
        // 13: stopping
        NetworkType.state = 13
        handler?.removeMessages(MSG_TIMER)
        handler?.sendEmptyMessageDelayed(MSG_STOP_DONE, 2000)
        handler?.sendEmptyMessageDelayed(MSG_STOP_TICK, 5000)
        StopTimer.cancelStop()
        binding.stateTx.setText(getString(R.string.disconnecting))
        startingAnimation?.reset()
        startingAnimation?.setLoopLimit(0)
        binding.imageState.setImageDrawable(startingAnimation)
        binding.openLayout.visibility = View.GONE
        updateVpnLayout(false)
        binding.handImg.visibility = View.GONE
    }

    /**
     * Request codes telling the consent result apart from the fail-screen result in
     * onActivityResult.
     */
    private val VPN_INTENT_PREPARE = 458;
    private val VPN_INTENT_FAIL = 459;
    /**
     * Message codes that handleMessage switches on.
     */
    private val MSG_TIMER = 456;
    private val MSG_STOP_DONE = 460;
    // fallback when the ad after a successful connect does not report back
    private val MSG_CONNECT_TICK = 462;
    // fallback when the ad after a disconnect does not report back
    private val MSG_STOP_TICK = 463;
    private val MSG_STOP_PRELOAD = 464;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVpnBinding.inflate(layoutInflater)
        setContentView(binding.root)
        successFromIntent = intent.getBooleanExtra("success", false)
        handler = ActivityHandler(this)
        startingAnimation = APNGDrawable(AssetStreamLoader(this, "starting.png"))
        handAnimation = APNGDrawable(AssetStreamLoader(this, "hand.png"))
        handAnimation?.reset()
        handAnimation?.setLoopLimit(0)
        binding.handImg.setImageDrawable(handAnimation)
        // The settings, location and node buttons open the ad gate instead of navigating while
        // NetworkType.isRunning() is true.
        binding.set.setOnClickListener {
            if (NetworkType.isRunning()) {
                AdGate.showAdGate(this)
            } else {
                val intent = Intent(this, SetUpActivity::class.java)
                startActivity(intent)
            }
        }
        binding.loc.setOnClickListener{
            if (NetworkType.isRunning()) {
                AdGate.showAdGate(this)
            } else {
                val intent = Intent(this, LocActivity::class.java)
                startActivity(intent)
            }
        }
        binding.serverNode.setOnClickListener {
            if (NetworkType.isRunning()) {
                AdGate.showAdGate(this)
            } else {
                val intent = Intent(this, ServerNodeActivity::class.java)
                startActivity(intent)
            }
        }
        // The branch is chosen from the displayed status text, not from NetworkType.state. Any
        // other text, which means the uptime is showing, starts stopping.
        binding.connectLayout.setOnClickListener{
            if (binding.stateTx.text == getString(R.string.unconnected)) {
                startVpn()
            } else if (binding.stateTx.text == getString(R.string.connecting)){
                val connection = vpnConnector
                // Tapping while "connecting" is routed to the ad gate when the attempt is still
                // live or the tunnel is already up awaiting its result ad (state 14, where
                // vpnConnector has been nulled). Otherwise the attempt counts as failed: it is
                // released, the page resets and the fail screen opens.
                if ((connection != null && !connection.timedOut) || NetworkType.state == 14) {
                    AdGate.showAdGate(this)
                } else {
                    vpnConnector?.releaseResources()
                    vpnConnector = null
                    showDisconnectedState()
                    startActivityForResult(Intent(this, VpnFailActivity::class.java), VPN_INTENT_FAIL)
                    RequestTools.reportConnectEvent("2")
                }
            } else if (binding.stateTx.text == getString(R.string.disconnecting)){
                AdGate.showAdGate(this)
            } else {
                showStoppingPage()
            }
        }
        // The browser and AI chat pages open after the ad reports back, whether it succeeded or
        // not.
        binding.browser.setOnClickListener {
            if (NetworkType.isRunning()) {
                AdGate.showAdGate(this)
            } else {
                AdPreloader.showAdWithFallback(this, 340, false, object : AdCallback() {
                    override fun onResult(success: Boolean) {
                        val intent = Intent(this@VpnActivity, BrowserActivity::class.java)
                        startActivity(intent)
                    }
                })
            }
        }
        binding.aiDialogue.setOnClickListener {
            if (NetworkType.isRunning()) {
                AdGate.showAdGate(this)
            } else {
                AdPreloader.showAdWithFallback(this, 133, false, object : AdCallback() {
                    override fun onResult(success: Boolean) {
                        val intent = Intent(this@VpnActivity, AiChatActivity::class.java)
                        startActivity(intent)
                    }
                })
            }
        }
        initNodeInfo()
        // Restores the page from the OpenVPN library's state code; codes other than 10 and 12
        // leave the layout as inflated. From API 26 a service started from the background must use
        // startForegroundService.
        when (VpnStatus.getStateCode()) {
            10 -> {
                NetworkType.state = 10
                showDisconnectedState()
                val svc = Intent(this, OpenVPNService::class.java)
                    .putExtra("bind_vpn_service", true)
                    .putExtra("de.blinkt.openvpn.NOTIFICATION_ALWAYS_VISIBLE", true)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(svc)
                } else {
                    startService(svc)
                }
            }
            12 -> {
                NetworkType.state = 12
                showConnectedPage()
            }
        }
    }

    /**
     * Releases the last held native ad before the activity goes away.
     */
    override fun onDestroy() {
        nativeAd?.destroyAd()
        nativeAd = null
        super.onDestroy()
    }

    /**
     * lastBackPressTime starts at 0, so the first press is always intercepted. Example:
     * intercepted at t=0, the next press at t=1500 is not more than 2000 ms later and goes to the
     * default handling, while a press at t=2500 would be intercepted again.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis()
            showExitDialog()
            AdGate.showStopAdGate(this)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Only RESULT_OK retries: consent granted reconnects, and a retry from the fail screen first
     * clears the stored node.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == VPN_INTENT_PREPARE && resultCode == Activity.RESULT_OK) {
            startVpn()
        } else if (requestCode == VPN_INTENT_FAIL && resultCode == Activity.RESULT_OK) {
            ConfigMemory.serverNode?.clear()
            startVpn()
        }
    }

    override fun onStop() {
        // When NetworkType.isRunning() is true at stop, pending ad fallbacks and the stop ad are
        // cancelled and any attempt is released. The page then resets to disconnected, so these runnables never fire
        // against a stopped screen.
        if (NetworkType.isRunning()) {
            NetworkType.state = 10
            handler?.removeMessages(MSG_CONNECT_TICK)
            handler?.removeMessages(MSG_STOP_DONE)
            handler?.removeMessages(MSG_STOP_TICK)
            AdPreloader.clearMedia()
            vpnConnector?.releaseResources()
            vpnConnector = null
            showDisconnectedState()
        }
        super.onStop()
    }

    /**
     * Sets connected (12) and records connectTime, shows the uptime page, arms the scheduled stop
     * and opens the report screen. lastPosterTime is zeroed so a poster shows on the next
     * onResume.
     */
    fun connectResultPage() {
        NetworkType.state = 12
        NetworkType.connectTime = System.currentTimeMillis()
        showConnectedPage()
        StopTimer.scheduleStop()
        val intent = Intent(this, VpnReportActivity::class.java)
        startActivity(intent)
        RequestTools.reportConnectEvent("1")
        lastPosterTime = 0L
    }

    /**
     * Works like the exit-dialog ad, but through showAdAndPreload and without a keepAlive
     * override.
     */
    fun showRevivePoster() {
        AdPreloader.showAdAndPreload(this, 3, false, object : AdCallback() {
            override fun isActive(): Boolean { return !isFinishing }
            override fun onShow() {
                binding.frameNative.removeAllViews()
                binding.frameNative.visibility = View.VISIBLE
                piccoloView = MainWithPiccolo(this@VpnActivity)
                binding.frameNative.addView(piccoloView)
            }

            override fun onLoaded(ad: NativeAd?) {
                if (ad == null) {
                    binding.frameNative.visibility = View.GONE
                    lastPosterTime = 0L
                } else {
                    nativeAd?.destroyAd()
                    nativeAd = ad
                    piccoloView?.bindNativeAd(nativeAd!!)
                    lastPosterTime = System.currentTimeMillis()
                }
            }
            override fun onFailed() {
                binding.frameNative.visibility = View.GONE
                lastPosterTime = 0L
            }
        })
    }

    /**
     * Example: with no posterReviveTime the limit is 20 * 1000 = 20000 ms, so a poster that loaded
     * 25 s ago is refreshed and one from 10 s ago is not.
     */
    override fun onResume() {
        super.onResume()
        if (successFromIntent) {
            successFromIntent = false
        } else if (System.currentTimeMillis() - lastPosterTime > (ConfigMemory.config?.posterReviveTime ?: 20) * 1000L) {
            showRevivePoster()
        }
    }
}
