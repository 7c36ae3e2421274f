/*
 * A launch screen for browsing, where a text field and fixed shortcut buttons all go through
 * loadUrlOrSearch. That method either opens BroSearchActivity with a ready URL or search URL, or
 * shows a connection prompt. A native ad is requested through AdPreloader when the screen is
 * created and placed in frameNative, and nativeAd holds the current ad until it is replaced or the
 * activity is destroyed.
 */
package com.jalravan.rapid.prompt.ui.windowpages

import ads.AdPreloader
import bus.MessageBus
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.jalravan.rapid.prompt.databinding.ActivityBrowserBinding
import com.jalravan.rapid.prompt.ui.base.BaseActivity
import com.jalravan.rapid.prompt.ui.views.MainWithPiccolo
import app.config.NetworkType
import talnenor.dialogs.ConnectTipDialog
import ads.revenue.AdCallback
import ads.revenue.TipListener
import ads.nativead.NativeAd

class BrowserActivity : BaseActivity() {
    /**
     * Created in onShow and bound in onLoaded, so it is null until onShow has run.
     */
    var piccolo: MainWithPiccolo? = null
    lateinit var page: ActivityBrowserBinding
    /**
     * Kept so the ad can be released when a newer one arrives or in onDestroy.
     */
    var nativeAd: NativeAd? = null


    fun loadUrlOrSearch(s: String) {
        // Navigation happens only when NetworkType.state equals 12; any other value shows
        // ConnectTipDialog with a ConnectListener.
        if (NetworkType.state == 12) {
            // Empty input is silently ignored, but whitespace-only text is not empty and would be
            // sent as a search.
            if (s.isNotEmpty()){
                // The field is cleared for shortcut buttons as well, so it is empty when the user
                // comes back.
                page.edit.setText("")
                startActivity(Intent(this, BroSearchActivity::class.java).putExtra(
                    "url", if (s.startsWith("https://") || s.startsWith("http://")){
                        s
                    }else{
                        "https://www.google.com/search?q=${Uri.encode(s)}"
                    }
                ))
            }
        } else {
            ConnectTipDialog(this, ConnectListener()).show()
        }
    }


    fun attachPiccolo() {
        AdPreloader.showAdAndPreload(this, 79, false, object : AdCallback() {
            override fun isActive() = !isFinishing
            // Clearing the frame first stops repeated onShow calls from stacking several
            // MainWithPiccolo views.
            override fun onShow() { page.frameNative.removeAllViews()
                page.frameNative.visibility = View.VISIBLE
                piccolo = MainWithPiccolo(this@BrowserActivity)
                page.frameNative.addView(piccolo) }
            override fun onLoaded(ad: NativeAd?) {
                // A null ad hides the slot in the same way as onFailed.
                if (ad == null) { page.frameNative.visibility = View.GONE; return }
                // The previous ad is destroyed before the reference is swapped. If onShow has not
                // run yet, piccolo is null and the ad is stored but not bound.
                nativeAd?.destroyAd(); nativeAd = ad
                piccolo?.bindNativeAd(ad)
            }
            override fun onFailed() { page.frameNative.visibility = View.GONE }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        page = ActivityBrowserBinding.inflate(layoutInflater)
        setContentView(page.root)

        attachPiccolo()

        page.back.setOnClickListener {
            finish()
        }

        page.search.setOnClickListener {
            loadUrlOrSearch(page.edit.text.toString())
        }


        page.facebook.setOnClickListener {
            loadUrlOrSearch("https://www.facebook.com")
        }


        page.twitter.setOnClickListener {
            loadUrlOrSearch("https://www.twitter.com")
        }


        page.instagram.setOnClickListener {
            loadUrlOrSearch("https://www.instagram.com")
        }


        page.pinterest.setOnClickListener {
            loadUrlOrSearch("https://www.pinterest.com")
        }


        page.youtube.setOnClickListener {
            loadUrlOrSearch("https://www.youtube.com")
        }


        page.google.setOnClickListener {
            loadUrlOrSearch("https://www.google.com")
        }

    }

    override fun onDestroy() {
        // The ad is released before super.onDestroy so that nothing keeps holding it after the
        // activity is gone.
        nativeAd?.destroyAd(); nativeAd = null
        super.onDestroy()
    }


    /**
     * A plain nested class rather than an inner class, so the listener keeps no reference to the
     * activity.
     */
    class ConnectListener : TipListener {
        override fun onConfirm() {
            // Confirming asks for a connection (to_connect); cancelling does nothing.
            MessageBus.getDefault().post("", "to_connect");
        }

        override fun onCancel() {
        }

    }

}
