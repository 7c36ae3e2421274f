package com.jalravan.rapid.prompt.request

import com.jalravan.rapid.prompt.request.g.ChatPerson
import ads.revenue.Callback

/**
 * Forwards the result to onNext; does nothing when listener is null.
 */
class ChatPersonCallback(private val listener: Callback<ChatPerson>?): (ChatPerson)->Unit {

    override fun invoke(successParameter: ChatPerson) {
        listener?.onNext(successParameter)
    }
}
