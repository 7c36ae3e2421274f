/*
 * Shows a VPN session report with the server IP, ping, usage, uptime and live traffic speeds, plus
 * a native ad slot. onCreate reads the "isStop" extra into stopMode, which picks one of two paths.
 * A live session starts a one-second uptime tick and registers for byte counts, which
 * updateByteCount formats and posts on the message bus to showTrafficBytes. A stopped session
 * shows the uptime once and loads only the stop report ad. Leaving by the back button or the back
 * key goes through exitWithAd.
 */
package com.jalravan.rapid.prompt.ui.windowpages

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.View
import app.config.ConfigMemory
import ads.AdPreloader
import ads.nativead.NativeAd
import ads.revenue.AdCallback
import com.jalravan.rapid.prompt.databinding.ActivityVpnReportBinding
import com.jalravan.rapid.prompt.ui.base.BaseActivity
import com.jalravan.rapid.prompt.ui.views.ReportWithPiccolo
import de.blinkt.openvpn.core.VpnStatus
import events.EventTag
import bus.MessageBus
import handler.ActivityHandler
import util.UiUtils

class VpnReportActivity : VpnStatus.ByteCountListener, BaseActivity() {

    private lateinit var binding: ActivityVpnReportBinding
    private var piccoloView: ReportWithPiccolo? = null

    /**
     * Set only in onCreate from the intent; true turns off the live updates and the exit ad.
     */
    private var stopMode = false
    /**
     * Holds the ad now bound to the view; any earlier ad is destroyed when it is replaced, and
     * this one in onDestroy.
     */
    private var nativeAd: NativeAd? = null


    // Ticks once a second to refresh the connection uptime
    override fun handleMessage(msg: Message) {
        if (msg.what == 456) {
            // The handler schedules the next tick before it updates the text, so ticks keep coming
            // every 1000 ms once onCreate sends the first one.
            handler?.sendEmptyMessageDelayed(456, 1000)
            binding.time.text = UiUtils.formatUptime(true)
        }
    }

    // Receives the formatted download/upload values posted from updateByteCount
    @EventTag(tag = "bytes_arrays")
    fun showTrafficBytes(values: Array<String>) {
        // Indices follow updateByteCount: 0 and 1 come from the download result, 2 and 3 from the
        // upload result.
        binding.txDown.text = values[0]
        binding.downU.text = values[1]
        binding.txUp.text = values[2]
        binding.upU.text = values[3]
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityVpnReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        stopMode = intent.getBooleanExtra("isStop", false)
        if (this.stopMode) {
            // In stop mode the uptime is set once here and never refreshed.
            binding.time.text = UiUtils.formatUptime(true)
            showStopReport()
        } else {
            handler = ActivityHandler(this)
            handler?.sendEmptyMessage(456)
            VpnStatus.addByteCountListener(this)
            loadReport()
        }
        binding.back.setOnClickListener {
            exitWithAd()
        }
        ConfigMemory.apply {
            binding.ip.text = serverNode?.locationIp
            // A missing server or a ping of 9000 or more shows "N/A", so 9000 gives "N/A" and 120
            // gives "120ms".
            binding.ping.text = if ((serverNode?.ping ?: 9000) >= 9000)
                "N/A"
            else
                "${serverNode?.ping}ms"
            // With no server or no useTo value, the Kotlin Double 0.00 prints as "0.0%".
            binding.usage.text = "${serverNode?.useTo ?: 0.00}%"
        }
    }

    override fun onDestroy() {
        nativeAd?.apply {
            destroyAd()
        }
        nativeAd = null
        VpnStatus.removeByteCountListener(this)
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key goes through exitWithAd, so it acts the same as the back button.
            exitWithAd()
            return true
        }
        return super<BaseActivity>.onKeyDown(keyCode, keyEvent)
    }

    // Shows an ad before leaving unless the page was opened for a stopped connection
    private fun exitWithAd() {
        if (!stopMode) {
            // finish runs whatever value arrives in onResult, so the page closes even if the ad
            // fails.
            AdPreloader.showAdWithFallback(
                this,
                121,
                false,
                object : AdCallback() {
                    override fun onResult(success: Boolean) {
                        finish()
                    }
                })
        } else {
            finish()
        }

    }

    override fun updateByteCount(inBytes: Long, outBytes: Long, diffIn: Long, diffOut: Long) {
        // Each delta is halved before formatting, so a diffIn of 2048 is formatted as 1024.
        val down = UiUtils.formatSpeed(diffIn / 2)
        val up = UiUtils.formatSpeed(diffOut / 2)

        val values = Array(4) { "" }
        values[0] = down[0]
        values[1] = down[1]
        values[2] = up[0]
        values[3] = up[1]

        // Values reach the views only through the "bytes_arrays" tag that showTrafficBytes
        // subscribes to.
        MessageBus.getDefault().post(values, "bytes_arrays")
    }

    private fun loadReport() {
        AdPreloader.showAdAndPreload(this, 4, true, object : AdCallback() {
            override fun isActive(): Boolean {
                // Callbacks stop counting as active once the activity is finishing.
                return !isFinishing
            }

            override fun onShow() {
                binding.frameNative.removeAllViews()
                binding.frameNative.visibility = View.VISIBLE


                piccoloView = ReportWithPiccolo(this@VpnReportActivity)
                binding.frameNative.addView(piccoloView)

            }

            override fun onLoaded(ad: NativeAd?) {
                if (ad == null) {
                    // If the live report gets no ad, it falls back to showStopReport, which makes
                    // a second request with the flag set to false.
                    showStopReport()
                } else {
                    // Destroys the previous ad before the reference is overwritten, so only one ad
                    // is held at a time.
                    nativeAd?.destroyAd()
                    nativeAd = ad
                    piccoloView?.bindNativeAd(ad)
                }
            }

            override fun onFailed() {
                binding.frameNative.visibility = View.GONE

            }

        })
    }

    private fun showStopReport() {
        // Unlike loadReport, a null ad here hides the frame and makes no further request.
        AdPreloader.showAdAndPreload(this, 4, false, object : AdCallback() {

            override fun isActive(): Boolean {
                return !isFinishing
            }

            override fun onShow() {
                binding.frameNative.removeAllViews()
                binding.frameNative.visibility = View.VISIBLE

                piccoloView = ReportWithPiccolo(this@VpnReportActivity)
                binding.frameNative.addView(piccoloView)
            }

            override fun onLoaded(ad: NativeAd?) {
                if (ad == null) {
                    binding.frameNative.visibility = View.GONE
                } else {
                    nativeAd?.destroyAd()
                    nativeAd = ad
                    piccoloView?.bindNativeAd(ad)
                }
            }

            override fun onFailed() {
                binding.frameNative.visibility = View.GONE
            }
        })
    }


}
