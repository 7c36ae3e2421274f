package com.jalravan.rapid.prompt.request

import com.jalravan.rapid.prompt.request.g.Ad
import ads.revenue.Callback

/**
 * Forwards the list to onNext; does nothing when listener is null.
 */
class AdListCallback(private val listener: Callback<java.util.ArrayList<Ad>>?): (java.util.ArrayList<Ad>)->Unit {

    override fun invoke(successParameter: java.util.ArrayList<Ad>) {
        listener?.onNext(successParameter)
    }
}
