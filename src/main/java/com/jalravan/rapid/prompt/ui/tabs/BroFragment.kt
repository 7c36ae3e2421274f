/*
 * Builds a browser start page where typed text or a shortcut button opens a page in
 * BroSearchActivity, and a native ad slot lives in frameNative. Ads are requested from onMainBack,
 * onResume and onTabSwitch, and all of them use the same callback logic. In that logic, onShow
 * places a fresh MainWithPiccolo in frameNative and onLoaded binds the ad to it. nativeAd and
 * lastPosterTime are shared across these loads, and lastPosterTime decides whether the next resume
 * loads again.
 */
package com.jalravan.rapid.prompt.ui.tabs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.ConfigMemory
import app.config.NetworkType
import ads.AdPreloader
import ads.nativead.NativeAd
import ads.revenue.AdCallback
import ads.revenue.TipListener
import com.jalravan.rapid.prompt.databinding.FragmentBroBinding
import com.jalravan.rapid.prompt.ui.base.BaseFragment
import com.jalravan.rapid.prompt.ui.views.MainWithPiccolo
import com.jalravan.rapid.prompt.ui.windowpages.BroSearchActivity
import talnenor.dialogs.ConnectTipDialog
import events.EventTag
import bus.MessageBus
import handler.FragmentHandler

class BroFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; openUrl and the ad callbacks read it, so any of them running
     * before the view exists would throw on the uninitialized lateinit.
     */
    private lateinit var page: FragmentBroBinding
    /**
     * The ad view most recently added by onShow; null until the first onShow, then replaced by
     * each later one.
     */
    private var piccolo: MainWithPiccolo? = null

    /**
     * The ad currently held; a previous one is destroyed before being replaced, and onDestroy
     * releases the last one.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Wall-clock milliseconds of the last non-null onLoaded, reset to 0 by a null ad or onFailed.
     */
    private var lastPosterTime: Long = 0L

    companion object {
        @JvmStatic
        fun newInstance(): BroFragment {
            return BroFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so that the delayed message posted by onMainBack has a handler to go
        // through before any view or ad work starts.
        handler = FragmentHandler(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment attaches the returned root itself.
        page = FragmentBroBinding.inflate(layoutInflater, container, false)

        // The raw box text goes to openUrl, which decides between loading it directly and
        // searching for it.
        page.search.setOnClickListener {
            val text = page.edit.text.toString()
            openUrl(text)
        }
        page.facebook.setOnClickListener {
            openUrl("https://www.facebook.com")
        }
        page.twitter.setOnClickListener {
            openUrl("https://www.twitter.com")
        }
        page.instagram.setOnClickListener {
            openUrl("https://www.instagram.com")
        }
        page.pinterest.setOnClickListener {
            openUrl("https://www.pinterest.com")
        }
        page.youtube.setOnClickListener {
            openUrl("https://www.youtube.com")
        }
        page.google.setOnClickListener {
            openUrl("https://www.google.com")
        }
        return page.root
    }

    @EventTag(tag = "main_back")
    fun onMainBack(tab: Int) {
        // The delay is 5 * 1000 = 5000 ms after the back event on tab 0.
        if (NetworkType.state == 12
            && tab == 0
        ) {
            // message 464 triggers a preload in handleMessage
            handler?.sendEmptyMessageDelayed(464, 5 * 1000L)

            // Same callback handling as onResume, but keepAlive returns false here and the call is
            // showTextAd rather than showAdAndPreload.
            AdPreloader.showTextAd(
                requireActivity(),
                79,
                object : AdCallback() {
                    override fun isActive(): Boolean {
                        // Lets the loader check before each callback that the fragment is still
                        // attached and its activity is not finishing.
                        return isAdded && !requireActivity().isFinishing
                    }

                    override fun keepAlive(): Boolean {
                        return false
                    }

                    override fun onLoaded(ad: NativeAd?) {
                        if (ad == null) {
                            page.frameNative.visibility = View.GONE
                            lastPosterTime = 0L
                            return
                        }

                        // The previous ad is released before the reference is overwritten, because
                        // otherwise it would no longer be reachable for destroyAd.
                        nativeAd?.destroyAd()

                        nativeAd = ad
                        // If onShow has not yet created piccolo, the ad is kept in nativeAd but
                        // not bound to any view.
                        piccolo?.bindNativeAd(nativeAd!!)

                        lastPosterTime = System.currentTimeMillis()
                    }

                    override fun onFailed() {
                        page.frameNative.visibility = View.GONE
                        lastPosterTime = 0L
                    }

                    override fun onShow() {
                        // The slot is cleared first so that repeated shows leave one
                        // MainWithPiccolo in frameNative instead of stacking them.
                        page.frameNative.removeAllViews()
                        page.frameNative.visibility = View.VISIBLE
                        piccolo = MainWithPiccolo(requireContext())
                        page.frameNative.addView(piccolo)
                    }
                }
            )
        }
    }

    override fun onDestroy() {
        // Releases the held ad with the fragment; clearing the field stops a later onDestroy or
        // replacement from destroying it again.
        nativeAd?.destroyAd()
        nativeAd = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Ads here load only when selectedTab is 0 and NetworkType.state is 12.
        if (ConfigMemory.selectedTab != 0) {
            return
        }
        if (NetworkType.state != 12) {
            return
        }

        // Reload only once the last successful load is older than posterReviveTime seconds
        // (default 20). A success 15 s ago with the default skips the reload; a lastPosterTime of
        // 0 always passes, so a failure or empty result retries on the next resume.
        if (System.currentTimeMillis() - lastPosterTime > (ConfigMemory.config?.posterReviveTime ?: 20) * 1000L
        ) {
            // Uses slot 79 with false as its flag, and handles loaded, failed and shown results
            // exactly like onMainBack.
            AdPreloader.showAdAndPreload(
                requireActivity(),
                79,
                false,
                object : AdCallback() {
                    override fun isActive(): Boolean {
                        return isAdded && !requireActivity().isFinishing
                    }

                    override fun onLoaded(ad: NativeAd?) {
                        if (ad == null) {
                            page.frameNative.visibility = View.GONE
                            lastPosterTime = 0L
                            return
                        }
                        nativeAd?.destroyAd()

                        nativeAd = ad
                        piccolo?.bindNativeAd(nativeAd!!)
                        lastPosterTime = System.currentTimeMillis()
                    }

                    override fun onFailed() {
                        page.frameNative.visibility = View.GONE
                        lastPosterTime = 0L
                    }

                    override fun onShow() {
                        page.frameNative.removeAllViews()
                        page.frameNative.visibility = View.VISIBLE
                        piccolo = MainWithPiccolo(requireContext())
                        page.frameNative.addView(piccolo)
                    }
                }
            )


        }
    }

    @EventTag(tag = "tab_switch_browser")
    fun onTabSwitch(tabType: String) {
        // Reuses onResume so that switching to this tab goes through the same tab, network-state
        // and age checks before loading.
        onResume()
    }

    override fun handleMessage(msg: Message) {
        if (msg.what == 464) {
            // Only message 464 is acted on, and other message codes are ignored here.
            AdPreloader.preloadText(requireActivity())
        }
    }

    private fun openUrl(url: String) {
        if (NetworkType.state == 12) {
            if (url.isNotEmpty()) {
                // The box is emptied before the page launches, so returning to this tab shows an
                // empty search field.
                page.edit.setText("")
                val pageUrl = if (url.startsWith("https://") || url.startsWith("http://")) {
                    url
                } else {
                    "https://www.google.com/search?q=${Uri.encode(url)}"
                }
                // The chosen address reaches BroSearchActivity only through the "url" extra.
                startActivity(Intent(requireContext(), BroSearchActivity::class.java)
                    .putExtra("url", pageUrl)
                )
            }
        } else {
            // When NetworkType.state is not 12, no page opens and the connect dialog is shown
            // instead.
            ConnectTipDialog(
                requireContext(),
                ConnectDialogListener()
            ).show()
        }
    }

    /**
     * Declared as a plain nested class, so it holds no reference to the fragment and can outlive
     * it inside the dialog.
     */
    private class ConnectDialogListener : TipListener {
        override fun onCancel() {

        }

        /**
         * Confirming asks for a connection (to_connect). Cancel does nothing.
         */
        override fun onConfirm() {
            // Posts an empty payload under the "to_connect" tag on the default bus, and whatever
            // subscribes to that tag acts on it.
            MessageBus.getDefault().post("", "to_connect")
        }
    }
}
