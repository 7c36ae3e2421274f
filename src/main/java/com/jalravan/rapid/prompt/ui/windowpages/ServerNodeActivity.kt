/*
 * Shows the shared server node list from ConfigMemory and lets the user sort it, ping every node
 * and pick one, leaving through an ad. onCreate either fetches the list first, storing it and its
 * first node in ConfigMemory and starting a ping, or builds the list at once and runs
 * startSpeedTest when the speedTest extra is set. setupNodeList, the sort button and
 * startSpeedTest all work on ConfigMemory.serverNodes and refresh through nodeAdapter, which stays
 * null while the list is empty. A picked node is posted on MessageBus as "node_switch" and the
 * screen closes, after an ad when NetworkType.state is 12.
 */
package com.jalravan.rapid.prompt.ui.windowpages

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.jalravan.rapid.prompt.databinding.ActivityServerNodeBinding
import com.jalravan.rapid.prompt.request.g.ServerNode
import com.jalravan.rapid.prompt.request.RequestTools
import com.jalravan.rapid.prompt.tools.vpn.VpnServiceManager
import com.jalravan.rapid.prompt.tools.vpn.VpnSpeedTools
import com.jalravan.rapid.prompt.ui.adapter.ServerNodeAdapter
import com.jalravan.rapid.prompt.ui.base.BaseActivity
import app.config.ConfigMemory
import app.config.NetworkType
import ads.AdPreloader
import ads.revenue.AbstractObserver
import callback.OnItemClickListener
import callback.ActionCallback
import ads.revenue.AdCallback
import ads.revenue.TipListener
import talnenor.dialogs.DisconnectTipDialog
import bus.MessageBus

class ServerNodeActivity : BaseActivity() {

    /** 测速 */
    private var speedTest = false

    /** 测速动画 */
    private var speedAnimation: APNGDrawable? = null

    /** 列表适配器 */
    private var nodeAdapter: ServerNodeAdapter? = null

    /** 视图绑定 */
    private lateinit var binding: ActivityServerNodeBinding

    /**
     * The binding must be set before any click handler or setupNodeList touches binding. The list
     * is set up before the speed animation exists, and startSpeedTest does not use speedAnimation,
     * so a test started here still works.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 视图绑定
        binding = ActivityServerNodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 是否测速
        speedTest = intent.getBooleanExtra("speedTest", false)

        // 点击事件
        binding.back.setOnClickListener {
            // The back button and the hardware back key both go through exitWithAd, so both leave
            // through the same ad slot.
            exitWithAd()
        }
        binding.test.setOnClickListener {
            startSpeedTest()
        }
        binding.sort.setOnClickListener {
            val nodes = ConfigMemory.serverNodes
            if (!nodes.isNullOrEmpty()) {
                // The order is descending by ping because the comparator returns 1 when the
                // earlier node has the lower ping, so pings 30, 80, 50 become 80, 50, 30. Equal
                // pings keep their order because sortWith is stable.
                ConfigMemory.serverNodes?.sortWith { pre, next -> // 排序
                    if (pre.ping < next.ping) {
                        1
                    } else if (pre.ping > next.ping) {
                        -1
                    } else {
                        0
                    }
                }
                // The sort reorders ConfigMemory.serverNodes in place, so the whole list is
                // rebound to show the new order.
                nodeAdapter?.notifyDataSetChanged()
            }
        }

        // 设置列表
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // A null list means nodes were never fetched. In this branch the speedTest extra is not
        // acted on; VpnSpeedTools.pingAllNodes runs instead.
        if (ConfigMemory.serverNodes == null) {
            RequestTools.requestServerList(object : AbstractObserver<ArrayList<ServerNode>>() {
                // On success the fetched list replaces the shared one, and its first entry becomes
                // the current node before anything else reads it.
                override fun onNext(nodes: ArrayList<ServerNode>) {
                    // 获取节点数据
                    ConfigMemory.serverNodes = nodes
                    // 节点初始化
                    ConfigMemory.serverNode = nodes[0]
                    // 节点初始化日志
                    MessageBus.getDefault().post(
                        "",
                        "node_init"
                    )
                    // serverNode was just set from nodes[0], so the !! below holds, and its
                    // testifyId starts the server info request.
                    val serverNode = ConfigMemory.serverNode
                    RequestTools.requestServerInfo(
                        serverNode!!.testifyId, ZeroActivity.ServerInfoCallback()
                    )
                    // The list is built only after ConfigMemory holds the fetched nodes. The ping
                    // started next has no callback here, so this screen does not rebind rows when
                    // it ends.
                    setupNodeList()
                    VpnSpeedTools.pingAllNodes()
                }
            })
        } else {
            // Nodes were already loaded, so the list is built at once and a requested speed test
            // starts right away.
            setupNodeList()
            if (speedTest) {
                startSpeedTest()
            }
        }

        // 测速动画
        speedAnimation = APNGDrawable(
            AssetStreamLoader(
                this,
                "speeding.png"
            )
        )
        // The animation is rewound and given a loop limit of 0 before it is attached to the
        // speeding view, which sits in the layout that startSpeedTest shows.
        speedAnimation?.reset()
        speedAnimation?.setLoopLimit(0)
        binding.speeding.setImageDrawable(speedAnimation)
    }

    /**
     * The back key is consumed by returning true, so the system does not close the screen itself
     * and exitWithAd finishes it instead. Other keys keep their default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitWithAd()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * The screen closes in onResult whatever success is, so a missing or failed ad still lets the
     * user leave. Seat 5 is the same slot used for node picks.
     */
    private fun exitWithAd() {
        AdPreloader.showAdWithFallback(
            this,
            seatNumber = 5,
            isFallback = false,
            callback = object : AdCallback() {
                override fun onResult(success: Boolean) {
                    finish()
                }
            }
        )
    }

    /**
     * The adapter is created only for a non-empty list. With a null or empty list, nodeAdapter
     * stays unset and the RecyclerView has no adapter, so later nodeAdapter?.notifyDataSetChanged
     * calls do nothing.
     */
    private fun setupNodeList() {
        val nodes = ConfigMemory.serverNodes
        if (!nodes.isNullOrEmpty()) {
            nodeAdapter = ServerNodeAdapter(
                this,
                ConfigMemory.serverNodes!!,
                object : OnItemClickListener {
                    // Neither path changes ConfigMemory.serverNode here. Both log the tapped node
                    // as "node_switch" and close the screen. With state 12 this happens
                    // after the ad closes, through SwitchNodeCallback.
                    override fun onItemClick(position: Int) {
                        // The click position indexes ConfigMemory.serverNodes directly, so it
                        // relies on the adapter showing that list in its current order.
                        if (NetworkType.state == 12) {
                            AdPreloader.showAdWithFallback(
                                this@ServerNodeActivity,
                                seatNumber = 5,
                                isFallback = false,
                                callback = SwitchNodeCallback(position, this@ServerNodeActivity)
                            )
                        } else {
                            MessageBus.getDefault().post(
                                ConfigMemory.serverNodes!![position],
                                "node_switch"
                            )
                            finish()
                        }
                    }
                }
            )
            binding.recyclerView.adapter = nodeAdapter
        }
    }

    /**
     * speedLayout is shown for as long as VpnSpeedTools.pingAllNodes runs, and onComplete hides it
     * and rebinds the rows so the new ping values appear.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun startSpeedTest() {
        // With state 12 a dialog comes first. Only cancel stops the VPN and pings; confirm
        // leaves everything as it was.
        if (NetworkType.state == 12) {
            val dialog = DisconnectTipDialog(this, object : TipListener {
                override fun onConfirm() {}
                override fun onCancel() {
                    // On cancel the VPN is stopped and "auto_timer_stop" is posted before pinging
                    // begins.
                    VpnServiceManager.stopVpn()
                    MessageBus.getDefault().post("", "auto_timer_stop")
                    binding.speedLayout.visibility = View.VISIBLE
                    VpnSpeedTools.pingAllNodes(object : ActionCallback {
                        override fun onComplete() {
                            binding.speedLayout.visibility = View.GONE
                            nodeAdapter?.notifyDataSetChanged()
                        }
                    })
                }
            })
            dialog.show()
        } else {
            binding.speedLayout.visibility = View.VISIBLE
            VpnSpeedTools.pingAllNodes(object : ActionCallback {
                override fun onComplete() {
                    binding.speedLayout.visibility = View.GONE
                    nodeAdapter?.notifyDataSetChanged()
                }
            })
        }
    }
}
