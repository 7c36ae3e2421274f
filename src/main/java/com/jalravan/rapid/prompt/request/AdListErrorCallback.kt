package com.jalravan.rapid.prompt.request

import com.jalravan.rapid.prompt.request.g.Ad
import ads.revenue.Callback

/**
 * Forwards the error to onError; does nothing when listener is null.
 */
class AdListErrorCallback(private val listener: Callback<java.util.ArrayList<Ad>>?): (Throwable)->Unit {

    override fun invoke(error: Throwable) {
        listener?.onError(error)
    }
}
