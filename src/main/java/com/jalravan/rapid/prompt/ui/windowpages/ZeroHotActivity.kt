/*
 * Shorter splash that shows the same looping animation and starts loading ad media on creation.
 * After two seconds it tries to show an ad in slot 6 and closes when that ad reports a result. A
 * five-second message closes it regardless, clearing the preloaded media.
 */
package com.jalravan.rapid.prompt.ui.windowpages

import android.os.Bundle
import android.os.Message
import ads.AdPreloader
import ads.revenue.AdCallback
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.jalravan.rapid.prompt.databinding.ActivityZeroBinding
import com.jalravan.rapid.prompt.ui.base.BaseActivity
import handler.ActivityHandler

class ZeroHotActivity : BaseActivity() {
    private lateinit var page: ActivityZeroBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        page = ActivityZeroBinding.inflate(layoutInflater).also { setContentView(it.root) }
        AdPreloader.preloadMedia(this)

        val apngDrawable = APNGDrawable(AssetStreamLoader(this, "loding.png"))
        apngDrawable.setLoopLimit(0)
        page.loading.setImageDrawable(apngDrawable)

        handler = ActivityHandler(this)
        handler?.sendEmptyMessageDelayed(457, 2000)
        // The five-second limit runs from creation, so an ad that has not returned within three
        // seconds of being requested is abandoned.
        handler?.sendEmptyMessageDelayed(461, 5000)
    }

    // 457: show the ad, 461: leave without waiting for it
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            457 -> AdPreloader.showAdWithFallback(this, 6, false, object : AdCallback() {
                override fun shouldShowAd(): Boolean {
                    return true
                }

                override fun onResult(success: Boolean) {
                    // Removing the pending timeout keeps it from clearing media and calling finish
                    // a second time.
                    handler?.removeMessages(461)
                    finish()
                }
            })

            461 -> {
                AdPreloader.clearMedia()
                finish()
            }
        }
    }
}
