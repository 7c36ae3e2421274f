package com.jalravan.rapid.prompt.request

import com.jalravan.rapid.prompt.request.g.Config
import ads.revenue.Callback

/**
 * Forwards the error to onError; does nothing when listener is null.
 */
class ConfigErrorCallback(private val listener: Callback<Config>?): (Throwable)->Unit {

    override fun invoke(error: Throwable) {
        listener?.onError(error)
    }
}
