/*
 * Base for plain activities: onCreate applies the shared activity and screen setup, then registers
 * with the default MessageBus, and onDestroy unregisters and drops the handler before the platform
 * teardown.
 */
package com.jalravan.rapid.prompt.ui.base

import android.app.Activity
import android.os.Bundle
import android.os.Message
import bus.MessageBus
import handler.ActivityHandler
import screen.ScreenSetup
import setup.ActivitySetup

open class BaseActivity : Activity() {
    var handler: ActivityHandler? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivitySetup.configure(this)
        ScreenSetup.configure(this, false)
        MessageBus.getDefault().register(this)
    }
    /**
     * Empty by default, so only subclasses that process messages need to override it.
     */
    open fun handleMessage(msg: Message) {}
    override fun onDestroy() {
        MessageBus.getDefault().unregister(this)
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }
}
