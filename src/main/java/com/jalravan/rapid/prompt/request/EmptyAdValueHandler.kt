/*
 * No-op handler that discards every AdValueParameter passed to it.
 */
package com.jalravan.rapid.prompt.request

import com.jalravan.rapid.prompt.request.g.AdValueParameter

object EmptyAdValueHandler: (AdValueParameter)->Unit {

    override fun invoke(successParameter: AdValueParameter) {}
}
