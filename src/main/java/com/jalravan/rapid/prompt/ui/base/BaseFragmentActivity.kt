/*
 * FragmentActivity counterpart of BaseActivity with the same shared activity and screen setup and
 * MessageBus registration on create. On destroy it also unregisters, then clears the handler, with
 * super.onDestroy last.
 */
package com.jalravan.rapid.prompt.ui.base

import android.os.Bundle
import android.os.Message
import androidx.fragment.app.FragmentActivity
import bus.MessageBus
import handler.ActivityHandler
import screen.ScreenSetup
import setup.ActivitySetup

open class BaseFragmentActivity : FragmentActivity() {
    var handler : ActivityHandler? = null
    /**
     * Empty by default; override it to act on messages.
     */
    open fun handleMessage(msg: Message) {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivitySetup.configure(this)
        ScreenSetup.configure(this, false)
        MessageBus.getDefault().register(this)
    }

    override fun onDestroy() {
        MessageBus.getDefault().unregister(this)
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

}
