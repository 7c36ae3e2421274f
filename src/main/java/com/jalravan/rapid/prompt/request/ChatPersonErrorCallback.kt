package com.jalravan.rapid.prompt.request

import com.jalravan.rapid.prompt.request.g.ChatPerson
import ads.revenue.Callback

/**
 * Forwards the error to onError; does nothing when listener is null.
 */
class ChatPersonErrorCallback(private val listener: Callback<ChatPerson>?): (Throwable)->Unit {

    override fun invoke(error: Throwable) {
        listener?.onError(error)
    }
}
