/*
 * Keeps link navigation inside the same WebView by loading each requested URL there and returning
 * true.
 */
package com.jalravan.rapid.prompt.ui.windowpages

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class UrlWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        view?.loadUrl(request?.url.toString())
        return true
    }

}
