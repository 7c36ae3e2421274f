package com.jalravan.rapid.prompt.request

import com.jalravan.rapid.prompt.request.g.ServerNode
import ads.revenue.Callback

/**
 * Forwards the node list to onNext; does nothing when listener is null.
 */
class ServerNodeListCallback(private val listener: Callback<ArrayList<ServerNode>>?): (java.util.ArrayList<ServerNode>)->Unit {

    override fun invoke(successParameter: java.util.ArrayList<ServerNode>) {
        listener?.onNext(successParameter)
    }
}
