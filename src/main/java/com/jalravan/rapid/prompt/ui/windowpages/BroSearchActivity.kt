/*
 * An in-app browser screen that shows a single WebView driven by toolbar buttons for close, back,
 * forward, reload and home. A custom WebViewClient keeps link navigation inside the WebView and
 * updates the back and forward icons each time a page finishes loading. The first page comes from
 * the "url" intent extra.
 */
package com.jalravan.rapid.prompt.ui.windowpages

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jalravan.rapid.prompt.R
import com.jalravan.rapid.prompt.databinding.ActivityBroSearchBinding
import com.jalravan.rapid.prompt.ui.base.BaseActivity

class BroSearchActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any listener is attached, so every click handler and
     * WebViewClient callback can use it without a null check.
     */
    lateinit var page: ActivityBroSearchBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        page = ActivityBroSearchBinding.inflate(layoutInflater)
        setContentView(page.root)

        page.back.setOnClickListener {
            finish()
        }

        page.goBack.setOnClickListener {
            // The canGoBack guard makes a tap at the start of history do nothing, instead of
            // leaving the screen the way the back button does.
            if (page.web.canGoBack()) {
                page.web.goBack()
            }
        }

        page.goNext.setOnClickListener {
            if (page.web.canGoForward()) {
                page.web.goForward()
            }
        }

        page.refresh.setOnClickListener {
            page.web.reload()
        }

        page.home.setOnClickListener {
            page.web.loadUrl("https://www.google.com")
        }

        page.web.settings.javaScriptEnabled = true

        page.web.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The icons are refreshed only here, so they match the history as of the last
                // finished load; before the first load they keep whatever the layout sets.
                page.goBack.setImageResource(
                    if (page.web.canGoBack()) {
                        R.mipmap.bro_back_able
                    } else {
                        R.mipmap.bro_back
                    }
                )

                page.goNext.setImageResource(
                    if (page.web.canGoForward()) {
                        R.mipmap.bro_next_able
                    } else {
                        R.mipmap.bro_next
                    }
                )
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Reloading the requested URL in this same view and returning true keeps taps on
                // links inside the WebView rather than passing them to another app.
                view.loadUrl(request.url.toString())
                return true
            }
        }

            // With no "url" extra, the WebView stays blank until home is pressed.
            intent.getStringExtra("url")?.let {
                page.web.loadUrl(it)
            }


    }

}
