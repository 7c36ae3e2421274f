/*
 * Drives one OpenVPN connection attempt as a chain of stages. If no node is selected,
 * startConnection fetches the server list; if the node has no connectionParam, it fetches that
 * node's details; otherwise it builds and registers a profile off the main thread and launches
 * OpenVPN. After each fetch it calls itself again with restartTimer false. Progress comes back
 * through the VpnStatus state listener registered at construction. Errors, a 20-second stall and
 * disconnect states all go to retryOrDisconnect, which restarts up to two times and then posts
 * "vpn_connect_error" on MessageBus.
 */
package com.jalravan.rapid.prompt.tools.vpn

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.app.Activity
import android.content.Intent
import app.config.ConfigMemory
import ads.revenue.AbstractObserver
import com.jalravan.rapid.prompt.request.RequestTools
import com.jalravan.rapid.prompt.request.g.ServerInfo
import com.jalravan.rapid.prompt.request.g.ServerNode
import de.blinkt.openvpn.VpnProfile
import de.blinkt.openvpn.core.ConfigParser
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.ProfileManager
import de.blinkt.openvpn.core.VpnStatus
import de.blinkt.openvpn.core.VPNLaunchHelper
import io.reactivex.disposables.Disposable
import bus.MessageBus
import util.Logger
import io.reactivex.ObservableEmitter
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.net.UnknownHostException
import java.util.Timer
import java.util.TimerTask
import io.reactivex.Observable

/**
 * 封装 VPN 连接逻辑的启动器
 */
class VpnConnector : VpnStatus.StateListener {

    /**
     * Overall deadline timer. It is created only while null, so once per instance, and it only
     * sets timedOut; it does not abort the attempt.
     */
    private var timeoutTimer: Timer? = null
    /**
     * Counts restarts across attempts. retryOrDisconnect allows two restarts, so there are at most
     * three attempts before the error is posted.
     */
    private var retryCount = 0
    var timedOut = false
    private var activity: Activity? = null
    /**
     * Gate for updateState. It stays false until the "vpn_status_enable" state arrives, so earlier
     * states are ignored. It is cleared on restart and after a terminal state.
     */
    private var vpnStatusEnabled = false
    /**
     * Holds the current network request or profile pipeline. It is disposed on restart or finish
     * so that late callbacks cannot re-enter the chain.
     */
    private var pendingRequest: Disposable? = null
    /**
     * Per-attempt watchdog, replaced each time startConnection runs with restartTimer true.
     */
    private var connectTimer: Timer? = null

    init {
        // The listener is added during construction and removed on success, on final failure or in
        // releaseResources.
        VpnStatus.addStateListener(this)
    }

    /**
     * Runs on an io thread. It parses the node's connectionParam text into a profile only when
     * none is cached on the node. It then registers and saves the profile, marks it as the
     * connected profile and emits it.
     */
    private fun prepareConnection(emitter: ObservableEmitter<VpnProfile>) {
        var profile = ConfigMemory.serverNode?.profile
        if (profile == null) {
            val parser = ConfigParser()
            val param = ConfigMemory.serverNode?.connectionParam
            val bytes = param?.toByteArray()
            val stream = ByteArrayInputStream(bytes)
            parser.parseConfig(InputStreamReader(stream))
            ConfigMemory.serverNode?.profile = parser.convertProfile()
            ConfigMemory.serverNode?.profile?.mCompatMode = 0
        }

        if (ConfigMemory.serverNode?.profile != null) {
            ConfigMemory.serverNode?.profile?.local = ConfigMemory.config?.localAgent ?: 0
            val profileManager = ProfileManager.getInstance(activity)
            profileManager.addProfile(ConfigMemory.serverNode?.profile)
            ProfileManager.getInstance(activity).saveProfileList(activity)
            ProfileManager.setConnectedVpnProfile(activity, ConfigMemory.serverNode?.profile)
            profile = ConfigMemory.serverNode?.profile
            emitter.onNext(profile!!)
        } else {
            emitter.onError(Throwable(""))
        }

        // If onError was already called, this call has no effect because the emitter has already
        // terminated.
        emitter.onComplete()
    }

    override fun updateState(state: String?, logmessage: String?, localizedResId: Int, level: ConnectionStatus?, intent: Intent?) {
        Logger.log("updateState = $state")
        // The check runs before the null and gate return, so the enable marker can switch the gate
        // on.
        if (state == "vpn_status_enable") vpnStatusEnabled = true
        if (!vpnStatusEnabled || state == null) return

        when (state) {
            "DISCONNECTED", "NOPROCESS" -> {
                // The gate is cleared first so that a following DISCONNECTED or NOPROCESS does not
                // trigger a second retry.
                vpnStatusEnabled = false
                retryOrDisconnect("fail")
            }

            "CONNECTED" -> {
                // Success stops both timers and any pending work and unregisters the listener, so
                // no later state or timer can trigger a retry.
                vpnStatusEnabled = false
                timeoutTimer?.cancel()
                connectTimer?.cancel()
                pendingRequest?.dispose()
                VpnStatus.removeStateListener(this)
                Logger.log("return = connected")
                MessageBus.getDefault().post("", "vpn_connect_success")
            }
        }
    }

    override fun setConnectedVPN(uuid: String?) {}

    /**
     * With restartTimer true this starts a fresh attempt: pending work is disposed and a new
     * watchdog is armed. Re-entry from the fetch callbacks passes false, so one watchdog covers
     * every stage.
     */
    fun startConnection(activity: Activity?, restartTimer: Boolean = true) {
        this.activity = activity
        if (timeoutTimer == null) {
            timedOut = false
            timeoutTimer = Timer()
            // Fires after 46000 ms and only flags the timeout.
            timeoutTimer?.schedule(object : TimerTask() {
                override fun run() {
                    timedOut = true
                }
            }, 46000)
        }

        if (restartTimer) {
            Logger.log("count = $retryCount")
            pendingRequest?.dispose()
            vpnStatusEnabled = false
            connectTimer?.cancel()
            connectTimer = Timer()
            // If CONNECTED has not arrived within 20 seconds, the attempt is treated as failed.
            connectTimer?.schedule(object : TimerTask() {
                override fun run() {
                    retryOrDisconnect("time too long")
                }
            }, 20_000)
        }

        if (ConfigMemory.serverNode == null) {
            pendingRequest = RequestTools.requestServerList(object : AbstractObserver<ArrayList<ServerNode>>() {
                override fun onNext(nodes: ArrayList<ServerNode>) {
                    // An empty list counts as a network error. Otherwise the first node is
                    // selected, the chain continues, and all nodes are pinged in the background.
                    if (nodes.size != 0) {
                        ConfigMemory.serverNodes = nodes
                        ConfigMemory.serverNode = nodes[0]
                        MessageBus.getDefault().post("", "node_init")
                        startConnection(this@VpnConnector.activity, false)
                        VpnSpeedTools.pingAllNodes()
                    } else {
                        retryOrDisconnect("error net")
                    }
                }

                override fun onError(e: Throwable) {
                    retryOrDisconnect(if (e is UnknownHostException) "no net" else "error net")
                }
            })
        } else if (ConfigMemory.serverNode?.connectionParam == null) {
            // On success the node now has connectionParam, so the re-entry takes the profile
            // branch.
            pendingRequest = RequestTools.requestServerInfo(ConfigMemory.serverNode!!.testifyId, object : AbstractObserver<ServerInfo>() {
                override fun onNext(info: ServerInfo) {
                    val node = ConfigMemory.serverNode
                    node?.servernum = info.servernum
                    node?.useTo = info.useTo
                    node?.connectionParam = info.connectionParam
                    startConnection(this@VpnConnector.activity, false)
                }

                override fun onError(e: Throwable) {
                    retryOrDisconnect(if (e is UnknownHostException) "no net" else "error net")
                }
            })
        } else {
            pendingRequest = Observable.create<VpnProfile> {
                prepareConnection(it)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Launching only starts OpenVPN; the outcome arrives later through
                    // updateState.
                    VPNLaunchHelper.startOpenVpn(it, this@VpnConnector.activity, "")
                }, { e: Throwable? ->
                    retryOrDisconnect(e?.message ?: "")
                })
        }
    }

    /**
     * Example: with retryCount at 0 or 1, the VPN is stopped and a new attempt starts with a new
     * watchdog. At 2, reason is posted under "vpn_connect_error".
     */
    private fun retryOrDisconnect(reason: String?) {
        if (retryCount < 2) {
            VpnServiceManager.stopVpn()
            retryCount++
            ConfigMemory.serverNode?.clear()
            startConnection(activity)
        } else {
            VpnServiceManager.stopVpn()
            timeoutTimer?.cancel()
            connectTimer?.cancel()
            pendingRequest?.dispose()
            VpnStatus.removeStateListener(this)
            Logger.log("return = disconnect")
            MessageBus.getDefault().post(reason, "vpn_connect_error")
        }
    }

    /**
     * Stops the VPN, timers and pending work without posting any message and without touching
     * retryCount.
     */
    fun releaseResources() {
        VpnServiceManager.stopVpn()
        timeoutTimer?.cancel()
        connectTimer?.cancel()
        pendingRequest?.dispose()
        VpnStatus.removeStateListener(this)
    }
}
