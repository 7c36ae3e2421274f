package com.jalravan.rapid.prompt.request

import com.jalravan.rapid.prompt.request.g.LogParameter
import ads.revenue.Callback

/**
 * Forwards the error to onError; does nothing when listener is null.
 */
class LogParameterErrorCallback(private val listener: Callback<LogParameter>?): (Throwable)->Unit {

    override fun invoke(error: Throwable) {
        listener?.onError(error)
    }
}
