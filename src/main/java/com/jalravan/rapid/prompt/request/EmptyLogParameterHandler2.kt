package com.jalravan.rapid.prompt.request

import com.jalravan.rapid.prompt.request.g.LogParameter

/**
 * Discards the value, for places that require a success handler.
 */
object EmptyLogParameterHandler2: (LogParameter)->Unit {

    override fun invoke(successParameter: LogParameter) {}
}
