package com.jalravan.rapid.prompt.request

import com.jalravan.rapid.prompt.request.g.Config
import ads.revenue.Callback

/**
 * Forwards the config to onNext; does nothing when listener is null.
 */
class ConfigCallback(private val listener: Callback<Config>?): (Config)->Unit {

    override fun invoke(successParameter: Config) {
        listener?.onNext(successParameter)
    }
}
