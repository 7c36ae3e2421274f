package com.jalravan.rapid.prompt.request

import com.jalravan.rapid.prompt.request.g.ServerInfo
import ads.revenue.Callback

/**
 * Forwards the result to onNext; does nothing when listener is null.
 */
class ServerInfoCallback(private val listener: Callback<ServerInfo>?): (ServerInfo)->Unit {

    override fun invoke(successParameter: ServerInfo) {
        listener?.onNext(successParameter)
    }
}
