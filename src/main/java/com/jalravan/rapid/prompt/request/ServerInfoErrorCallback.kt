package com.jalravan.rapid.prompt.request

import com.jalravan.rapid.prompt.request.g.ServerInfo
import ads.revenue.Callback

/**
 * Forwards the error to onError; does nothing when listener is null.
 */
class ServerInfoErrorCallback(private val listener: Callback<ServerInfo>?): (Throwable)->Unit {

    override fun invoke(error: Throwable) {
        listener?.onError(error)
    }
}
