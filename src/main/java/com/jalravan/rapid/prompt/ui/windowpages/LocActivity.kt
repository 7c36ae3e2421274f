/*
 * Shows IP location details for a host, with the coordinates as text and in a map loaded into a
 * web view, and shows a native ad slot above them. The ad only appears when NetworkType.state is
 * 12. AdPreloader first calls onShow, which builds the piccolo view, and then onLoaded, which
 * binds the ad to that view. The back button and the back key both go through exitWithAd, which
 * finishes the activity once the ad callback reports a result.
 */
package com.jalravan.rapid.prompt.ui.windowpages

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import ads.AdPreloader
import ads.nativead.NativeAd
import ads.revenue.AbstractObserver
import ads.revenue.AdCallback
import app.config.ConfigMemory
import app.config.NetworkType
import com.jalravan.rapid.prompt.databinding.ActivityLocBinding
import com.jalravan.rapid.prompt.request.RequestTools
import com.jalravan.rapid.prompt.request.g.IpInfo
import com.jalravan.rapid.prompt.ui.base.BaseActivity
import com.jalravan.rapid.prompt.ui.views.MainWithPiccolo

class LocActivity : BaseActivity() {

    private lateinit var binding: ActivityLocBinding
    /**
     * Holds the current ad so that it can be destroyed when a newer ad replaces it and when the
     * activity is destroyed.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Created in onShow; onLoaded binds the loaded ad into it.
     */
    private var piccolo: MainWithPiccolo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showPiccoloAd()
        binding.back.setOnClickListener { v -> onCloseClick(v) }
        binding.refresh.setOnClickListener { v -> onRefreshClick(v) }
        loadLocation()
    }

    // The native ad slot is only used while connected (state 12)
    fun showPiccoloAd() {
        if (NetworkType.state != 12) return
        AdPreloader.showAdAndPreload(this, 71, false, object : AdCallback() {
            // Reports the activity as active until it starts finishing.
            override fun isActive(): Boolean = !isFinishing

            override fun onShow() {
                // Clearing first means a repeated onShow leaves only one ad view in the frame.
                binding.frameNative.removeAllViews()
                binding.frameNative.visibility = View.VISIBLE
                piccolo = MainWithPiccolo(this@LocActivity)
                binding.frameNative.addView(piccolo)
            }

            override fun onLoaded(ad: NativeAd?) {
                // A null ad hides the native frame, in the same way as onFailed.
                if (ad == null) {
                    binding.frameNative.visibility = View.GONE
                    return
                }
                // The previous ad is destroyed before the field is replaced, so the field holds
                // only the newest ad.
                nativeAd?.destroyAd()
                nativeAd = ad
                // If onLoaded arrives before onShow, piccolo is still null. The ad is kept in
                // nativeAd but is not bound to a view.
                piccolo?.bindNativeAd(ad)
            }

            override fun onFailed() {
                binding.frameNative.visibility = View.GONE
            }
        })
    }

    override fun onDestroy() {
        nativeAd?.destroyAd()
        nativeAd = null
        super.onDestroy()
    }

    fun onCloseClick(view: View) {
        exitWithAd()
    }

    fun onRefreshClick(view: View) {
        // Sends the request again; each response overwrites the text views and reloads the web
        // view.
        loadLocation()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key is consumed, so the default back handling does not run; the activity finishes
        // later, in exitWithAd's onResult.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitWithAd()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun loadLocation() {
        // The host is empty unless connected (state 12) with a server node set.
        val host = if (NetworkType.state == 12) {
            ConfigMemory.serverNode?.locationIp ?: ""
        } else {
            ""
        }
        RequestTools.requestIpInfo(host, object : AbstractObserver<IpInfo>() {
            override fun onNext(info: IpInfo) {
                binding.title.text = info.locationIp
                binding.city.text = info.urTown
                binding.lat.text = info.altitude
                binding.lng.text = info.rightSides
                binding.web.loadUrl("https://google.com/maps/@${info.altitude},${info.rightSides},9z")
            }
        })
    }

    fun exitWithAd() {
        AdPreloader.showAdWithFallback(this, 5, false, object : AdCallback() {
            override fun onResult(success: Boolean) {
                // The activity finishes whatever the result is.
                finish()
            }
        })
    }
}
