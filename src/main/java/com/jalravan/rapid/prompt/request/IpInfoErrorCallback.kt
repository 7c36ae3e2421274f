/*
 * Forwards a thrown error to the listener's onError, and does nothing when no listener was given.
 */
package com.jalravan.rapid.prompt.request

import ads.revenue.Callback
import com.jalravan.rapid.prompt.request.g.IpInfo

class IpInfoErrorCallback(private val listener: Callback<IpInfo>?) :
    (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        listener?.onError(error)
    }
}
