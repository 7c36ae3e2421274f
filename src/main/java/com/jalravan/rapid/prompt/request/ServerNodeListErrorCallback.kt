package com.jalravan.rapid.prompt.request

import com.jalravan.rapid.prompt.request.g.ServerNode
import ads.revenue.Callback

/**
 * Forwards the error to onError; does nothing when listener is null.
 */
class ServerNodeListErrorCallback(private val listener: Callback<java.util.ArrayList<ServerNode>>?): (Throwable)->Unit {

    override fun invoke(error: Throwable) {
        listener?.onError(error)
    }
}
