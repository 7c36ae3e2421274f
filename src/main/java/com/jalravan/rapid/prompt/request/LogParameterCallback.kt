package com.jalravan.rapid.prompt.request

import com.jalravan.rapid.prompt.request.g.LogParameter
import ads.revenue.Callback

/**
 * Forwards the result to onNext; does nothing when listener is null.
 */
class LogParameterCallback(private val listener: Callback<LogParameter>?): (LogParameter)->Unit {

    override fun invoke(successParameter: LogParameter) {
        listener?.onNext(successParameter)
    }
}
