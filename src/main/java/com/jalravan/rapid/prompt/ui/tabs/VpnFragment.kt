/*
 * Runs a VPN screen with one main button, a server-node picker and a native ad slot. The button's
 * action depends on its current label. Connecting goes through the VpnService permission check and
 * a VpnConnector, then waits for the success or error event. On success an ad is shown and the
 * connect report opens. Disconnecting posts delayed handler messages that show a stop ad and then
 * the stop report. NetworkType.state and ConfigMemory.serverNode hold the connection state and the
 * chosen node across events, and delayed messages act as timeouts so the flow moves on even if an
 * ad never answers.
 */
package com.jalravan.rapid.prompt.ui.tabs

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.jalravan.rapid.prompt.R
import com.jalravan.rapid.prompt.databinding.FragmentVpnBinding
import com.jalravan.rapid.prompt.request.RequestTools
import com.jalravan.rapid.prompt.request.g.ServerNode
import com.jalravan.rapid.prompt.tools.vpn.VpnConnector
import com.jalravan.rapid.prompt.tools.vpn.VpnServiceManager
import com.jalravan.rapid.prompt.ui.base.BaseFragment
import com.jalravan.rapid.prompt.ui.views.MainWithPiccolo
import com.jalravan.rapid.prompt.ui.windowpages.ServerNodeActivity
import com.jalravan.rapid.prompt.ui.windowpages.VpnFailActivity
import com.jalravan.rapid.prompt.ui.windowpages.VpnReportActivity
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.VpnStatus
import gate.AdGate
import handler.FragmentHandler
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import app.config.ConfigMemory
import app.config.NetworkType
import app.timers.StopTimer
import ads.AdPreloader
import ads.nativead.NativeAd
import ads.revenue.AdCallback
import ads.revenue.TipListener
import util.DeviceInfo
import util.UiUtils
import events.EventTag
import talnenor.dialogs.NoCancelTipDialog
import talnenor.dialogs.SelectTipDialog

class VpnFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance(success: Boolean): VpnFragment {
            val vpnFragment = VpnFragment()
            val bundle = Bundle()
            bundle.putBoolean("success", success)
            vpnFragment.arguments = bundle
            return vpnFragment
        }
    }

    private lateinit var page: FragmentVpnBinding
    private var animationDrawable: APNGDrawable? = null
    private var vpnConnector: VpnConnector? = null
    /**
     * This is a one-shot flag, cleared by the first onResume that sees it.
     */
    private var skipNextResume = false
    private var piccoloView: MainWithPiccolo? = null
    private var nativeAd: NativeAd? = null
    /**
     * Holds the wall-clock millis when a native ad was last bound; 0 means none. onResume compares
     * against it, so zeroing it (on no ad, on failure, or after the connect report) makes the next
     * resume try a new ad.
     */
    private var lastPosterTime: Long = 0

    @EventTag(tag = "main_back")
    fun onMainBack(tab: Int) {
        // Only tab 1 reacts. Message 464 preloads a text ad 5 s later, whatever happens to the one
        // shown now.
        if (tab == 1) {
            handler?.sendEmptyMessageDelayed(464, 5000L)
            AdPreloader.showTextAd(
                requireActivity(),
                3,
                object : AdCallback() {
                    // Stops the ad callbacks from touching views once the fragment is detached or
                    // its activity is finishing.
                    override fun isActive(): Boolean = isAdded && !requireActivity().isFinishing

                    override fun keepAlive(): Boolean = false

                    override fun onShow() {
                        page.frameNative.removeAllViews()
                        page.frameNative.visibility = View.VISIBLE
                        piccoloView = MainWithPiccolo(requireContext())
                        page.frameNative.addView(piccoloView)
                    }

                    override fun onLoaded(ad: NativeAd?) {
                        if (ad == null) {
                            // With no ad the slot is hidden, and zeroing lastPosterTime lets the
                            // next resume retry at once.
                            page.frameNative.visibility = View.GONE
                            lastPosterTime = 0
                        } else {
                            // The previous ad is destroyed before being replaced, so at most one
                            // NativeAd is held; onDestroy releases the last one.
                            nativeAd?.destroyAd()
                            nativeAd = ad
                            piccoloView?.bindNativeAd(ad)
                            lastPosterTime = System.currentTimeMillis()
                        }
                    }

                    override fun onFailed() {
                        page.frameNative.visibility = View.GONE
                        lastPosterTime = 0
                    }
                }
            )
        }
    }

    @EventTag(tag = "node_init")
    fun onNodeInit(data: String = "") {
        page.nodeIcon.setImageResource(UiUtils.getIconResourceId(ConfigMemory.serverNode?.likelyNameEn))
        page.nodeName.text = ConfigMemory.serverNode?.zoneDesignation?.get("en")
    }

    @EventTag(tag = "tab_switch_main")
    fun onTabSwitch(data: String) {
        // A tab switch is handled like a resume so the ad expiry check runs. A pending
        // skipNextResume still swallows it.
        onResume()
    }

    @EventTag(tag = "auto_timer_stop")
    fun onAutoTimerStop(data: String = "") {
        resetToDisconnected()
    }

    @EventTag(tag = "vpn_connect_error")
    fun onVpnConnectError(data: String) {
        // The connector is dropped first, so a later click on the button cannot treat this failed
        // attempt as still running.
        vpnConnector = null
        resetToDisconnected()
        val intent = Intent(requireContext(), VpnFailActivity::class.java)
        startActivityForResult(intent, 459)
        // Errors whose data is "no net" open the fail page but are not reported; any other error
        // is reported with code "3" and the raw data.
        if (data != "no net") {
            RequestTools.reportConnectEvent("3", data)
        }
    }

    @EventTag(tag = "to_connect")
    fun onToConnect(data: String) {
        connectVpn()
    }

    @EventTag(tag = "vpn_connect_success")
    fun onVpnConnectSuccess(data: String) {
        vpnConnector = null
        // State 14 means connected but still waiting for the ad. In this state the button, still
        // labelled connecting, only shows the ad gate.
        NetworkType.state = 14
        // Fallback after 10 s: if the ad never reports closing, message 462 runs
        // handleConnect(false) instead.
        handler?.sendEmptyMessageDelayed(462, 10000L)
        AdPreloader.showAdWithFallback(requireActivity(), 1, true, object : AdCallback() {
            override fun shouldShowAd(): Boolean = true
            override fun onResult(success: Boolean) {
                handler?.removeMessages(462)
                handleConnect(success)
            }
        })
        AdPreloader.preloadText(requireActivity())
    }

    @EventTag(tag = "node_switch")
    fun onNodeSwitch(node: ServerNode) {
        // State 12 is set once the connect report opens. In that state switching nodes needs
        // confirmation, and cancelling keeps the old node and connection. In any other state the
        // switch stops the VPN and reconnects at once.
        if (NetworkType.state == 12) {
            SelectTipDialog(
                requireContext(),
                object : TipListener {
                    override fun onConfirm() {
                        VpnServiceManager.stopVpn()
                        ConfigMemory.serverNode = node
                        onNodeInit()
                        connectVpn()
                    }

                    override fun onCancel() {
                    }
                }
            ).show()
        } else {
            VpnServiceManager.stopVpn()
            ConfigMemory.serverNode = node
            onNodeInit()
            connectVpn()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, skipNextResume stays false.
        arguments?.let {
            skipNextResume = it.getBoolean("success")
        }
        handler = FragmentHandler(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        page = FragmentVpnBinding.inflate(layoutInflater, container, false)
        // One animated drawable is shared by the connecting and disconnecting states and is reset
        // each time it is shown.
        animationDrawable = APNGDrawable(AssetStreamLoader(requireContext(), "starting.png"))

        page.serverNode.setOnClickListener {
            // While a connect or disconnect is running, the node picker is blocked and the ad gate
            // is shown instead.
            if (NetworkType.isRunning()) {
                AdGate.showAdGate(requireContext())
            } else {
                val intent = Intent(requireContext(), ServerNodeActivity::class.java)
                startActivity(intent)
            }
        }

        page.connectLayout.setOnClickListener {
            // The action is chosen by the text on screen. Once connected, the text is the ticking
            // uptime, such as "00:00:00", which matches none of the three strings, so the else
            // branch starts a disconnect.
            when (page.stateText.text) {
                getString(R.string.unconnected) -> {
                    connectVpn()
                }

                getString(R.string.connecting) -> {
                    // A click waits (ad gate) if a connector exists and has not timed out, or if
                    // state is 14. If there is no connector or it timed out, the attempt is
                    // abandoned: it is released, the fail page opens, and code "2" is reported.
                    if ((vpnConnector != null && !vpnConnector!!.timedOut) || NetworkType.state == 14) {
                        AdGate.showAdGate(requireContext())
                    } else {
                        vpnConnector?.releaseResources()
                        vpnConnector = null
                        resetToDisconnected()
                        val intent = Intent(requireContext(), VpnFailActivity::class.java)
                        startActivityForResult(intent, 459)
                        RequestTools.reportConnectEvent("2")
                    }
                }

                getString(R.string.disconnecting) -> {
                    AdGate.showAdGate(requireContext())
                }

                else -> {
                    startDisconnect()
                }
            }
        }

        onNodeInit()
        // Restore the UI from the state the OpenVPN service reports
        when (VpnStatus.getStateCode()) {
            // For service state 10 the UI is reset and the OpenVPN service is started with the
            // bind and notification extras. From API 26 startForegroundService is used, since
            // plain startService is restricted there. For other state codes the view keeps its
            // inflated look.
            10 -> {
                NetworkType.state = 10
                resetToDisconnected()
                val intent = Intent(
                    requireContext(),
                    OpenVPNService::class.java
                ).putExtra("bind_vpn_service", true).putExtra(
                    "de.blinkt.openvpn.NOTIFICATION_ALWAYS_VISIBLE",
                    true
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    requireContext().startForegroundService(intent)
                } else {
                    requireContext().startService(intent)
                }
            }

            12 -> {
                NetworkType.state = 12
                showConnected()
            }
        }
        return page.root
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            // Refreshes the connected-time text every second
            456 -> {
                // The message reposts itself before updating the text, so the one-second loop
                // keeps running until showConnecting, startDisconnect or resetToDisconnected
                // removes 456.
                handler?.sendEmptyMessageDelayed(456, 1000L)
                page.stateText.text = UiUtils.formatUptime(false)
            }

            460 -> {
                // This is the stop ad that startDisconnect schedules. Its result cancels the 463
                // fallback, so handleStop normally runs once with the ad's outcome.
                AdPreloader.showAdWithFallback(requireActivity(), 2, false, object : AdCallback() {
                    override fun shouldShowAd(): Boolean = true
                    override fun onResult(success: Boolean) {
                        handler?.removeMessages(463)
                        handleStop(success)
                    }
                })
            }

            462 -> handleConnect(false)
            463 -> handleStop(false)
            464 -> AdPreloader.preloadText(requireActivity())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Code 458 is the VpnService consent screen; once it is granted, the connect is retried.
        // Code 459 is the fail page; OK there clears the current node before retrying.
        if (requestCode == 458 && resultCode == Activity.RESULT_OK) {
            connectVpn()
        } else if (requestCode == 459 && resultCode == Activity.RESULT_OK) {
            ConfigMemory.serverNode?.clear()
            connectVpn()
        }
    }

    override fun onDestroy() {
        nativeAd?.destroyAd()
        nativeAd = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (skipNextResume) {
            skipNextResume = false
            return
        }
        // The ad check runs only while tab 1 is selected.
        if (ConfigMemory.selectedTab == 1) {
            val passedTime = System.currentTimeMillis() - lastPosterTime
            // The threshold is in seconds and defaults to 20, so 20 becomes 20000 ms. With
            // lastPosterTime at 0, passedTime is the whole epoch time, so the revive always runs.
            if (passedTime > (ConfigMemory.config?.posterReviveTime ?: 20) * 1000L) {
                reviveIfExpired()
            }
        }
    }

    override fun onStop() {
        // Leaving the screen mid-operation abandons it: pending fallbacks and the stop ad are
        // dropped, the connection attempt is released and the UI returns to unconnected.
        if (NetworkType.isRunning()) {
            NetworkType.state = 10
            handler?.removeMessages(462)
            handler?.removeMessages(460)
            handler?.removeMessages(463)
            AdPreloader.clearMedia()
            vpnConnector?.releaseResources()
            vpnConnector = null
            resetToDisconnected()
        }
        super.onStop()
    }

    private fun connectVpn() {
        // For either of the two listed country codes no connection starts. The dialog's confirm
        // finishes the whole activity, and cancel does nothing.
        val countryCode = DeviceInfo.getCountryCode()
        if (countryCode == "ir" || countryCode == "cn") {
            NoCancelTipDialog(
                requireContext(),
                object : TipListener {
                    override fun onConfirm() {
                        requireActivity().finish()
                    }

                    override fun onCancel() {
                    }
                }
            ).show()
            return
        }
        // prepare returns an Intent only when the user has not yet granted VPN consent. The result
        // comes back in onActivityResult as 458, which calls connectVpn again.
        val intent = VpnService.prepare(requireContext())
        if (intent != null) {
            startActivityForResult(intent, 458)
            return
        }
        showConnecting()
        // State 11 covers the running attempt. Its outcome arrives through the vpn_connect_success
        // or vpn_connect_error handlers, or a click after the connector times out.
        NetworkType.state = 11
        vpnConnector = VpnConnector()
        vpnConnector?.startConnection(requireActivity())
    }

    private fun reviveIfExpired() {
        // Uses the same slot-3 callbacks as onMainBack, but calls showAdAndPreload instead of
        // showTextAd.
        AdPreloader.showAdAndPreload(requireActivity(), 3, false, object : AdCallback() {
            override fun isActive(): Boolean = isAdded && !requireActivity().isFinishing

            override fun onShow() {
                page.frameNative.removeAllViews()
                page.frameNative.visibility = View.VISIBLE
                piccoloView = MainWithPiccolo(requireContext())
                page.frameNative.addView(piccoloView)
            }

            override fun onLoaded(ad: NativeAd?) {
                if (ad == null) {
                    page.frameNative.visibility = View.GONE
                    lastPosterTime = 0
                } else {
                    nativeAd?.destroyAd()
                    nativeAd = ad
                    piccoloView?.bindNativeAd(ad)
                    lastPosterTime = System.currentTimeMillis()
                }
            }

            override fun onFailed() {
                page.frameNative.visibility = View.GONE
                lastPosterTime = 0
            }
        })
    }

    private fun handleConnect(successFromAd: Boolean) {
        // Media is cleared on both paths, whether reached from the ad result or from the 462
        // timeout.
        AdPreloader.clearMedia()
        // After a shown ad the report opens at once; otherwise one more ad is shown and the
        // report opens when it closes.
        if (successFromAd) {
            openConnectReport()
        } else {
            AdPreloader.showAdWithFallback(requireActivity(), 1, true, object : AdCallback() {
                // On this second try the result is ignored, so the report always opens once this
                // ad finishes.
                override fun onResult(success: Boolean) {
                    openConnectReport()
                }
            })
        }
    }

    /**
     * Works like handleConnect, with ad slot 2, and ends in the stop report.
     */
    private fun handleStop(successFromAd: Boolean) {
        AdPreloader.clearMedia()
        if (successFromAd) {
            openStopReport()
        } else {
            AdPreloader.showAdWithFallback(requireActivity(), 2, true, object : AdCallback() {
                override fun onResult(success: Boolean) {
                    openStopReport()
                }
            })
        }
    }

    private fun startDisconnect() {
        // Preloading here gives the ads two seconds to load before message 460 shows the stop ad.
        AdPreloader.preloadMedia(requireActivity())
        AdPreloader.preloadText(requireActivity())
        NetworkType.state = 13
        handler?.removeMessages(456)
        // Message 460 shows the stop ad after 2 s. Message 463 at 5 s is the fallback to
        // handleStop(false) if that ad's onResult has not removed it.
        handler?.sendEmptyMessageDelayed(460, 2000L)
        handler?.sendEmptyMessageDelayed(463, 5000L)
        // Any scheduled automatic stop is cancelled, since the user is stopping by hand.
        StopTimer.cancelStop()
        page.stateText.text = getString(R.string.disconnecting)
        animationDrawable?.reset()
        animationDrawable?.setLoopLimit(0)
        page.imageState.setImageDrawable(animationDrawable)
    }

    @SuppressLint("SetTextI18n")
    private fun showConnected() {
        page.imageState.setImageResource(R.mipmap.main_vpn_connected)
        page.stateText.text = "00:00:00"
        // Starts the 456 loop that replaces "00:00:00" with the formatted uptime every second.
        handler?.sendEmptyMessageDelayed(456, 1000L)
    }

    private fun resetToDisconnected() {
        // Many paths call this (errors, timeouts, onStop, the auto-stop event, the stop report).
        // It stops the VPN, the uptime loop and the stop timer together, so the UI and service
        // agree.
        NetworkType.state = 10
        VpnServiceManager.stopVpn()
        handler?.removeMessages(456)
        StopTimer.cancelStop()
        page.imageState.setImageResource(R.mipmap.main_vpn_disconnect)
        page.stateText.text = getString(R.string.unconnected)
    }

    private fun showConnecting() {
        handler?.removeMessages(456)
        StopTimer.cancelStop()
        page.stateText.text = getString(R.string.connecting)
        animationDrawable?.reset()
        animationDrawable?.setLoopLimit(0)
        page.imageState.setImageDrawable(animationDrawable)
    }

    private fun openConnectReport() {
        // connectTime is set before showConnected so the uptime loop has a start point.
        // scheduleStop pairs with the cancelStop calls in the reset, connecting and disconnecting
        // paths. Zeroing lastPosterTime makes the next resume fetch a new native ad.
        NetworkType.state = 12
        NetworkType.connectTime = System.currentTimeMillis()
        showConnected()
        StopTimer.scheduleStop()
        startActivity(Intent(requireContext(), VpnReportActivity::class.java))
        RequestTools.reportConnectEvent("1")
        lastPosterTime = 0
    }

    private fun openStopReport() {
        // The state is reset before the report opens. The same report activity is told it is a
        // stop via the isStop extra, and code "4" is reported.
        resetToDisconnected()
        startActivity(Intent(requireContext(), VpnReportActivity::class.java).putExtra("isStop", true))
        RequestTools.reportConnectEvent("4")
    }
}
