/*
 * Base fragment that registers with the default MessageBus in onCreate. In onDestroy it
 * unregisters, clears pending handler work and drops the handler before calling super.
 */
package com.jalravan.rapid.prompt.ui.base

import android.os.Bundle
import android.os.Message
import androidx.fragment.app.Fragment
import bus.MessageBus
import handler.FragmentHandler

open class BaseFragment : Fragment() {
    var handler: FragmentHandler? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MessageBus.getDefault().register(this)
    }

    override fun onDestroy() {
        MessageBus.getDefault().unregister(this)
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    open fun handleMessage(msg: Message) {}

}
