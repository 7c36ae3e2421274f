package com.jalravan.rapid.prompt.request

import com.jalravan.rapid.prompt.request.g.IpInfo
import ads.revenue.Callback

/**
 * Forwards the result to onNext; does nothing when listener is null.
 */
class IpInfoCallback(private val listener: Callback<IpInfo>?): (IpInfo)->Unit {

    override fun invoke(successParameter: IpInfo) {
        listener?.onNext(successParameter)
    }
}
