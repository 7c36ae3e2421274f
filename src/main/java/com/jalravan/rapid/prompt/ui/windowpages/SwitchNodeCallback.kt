package com.jalravan.rapid.prompt.ui.windowpages

import ads.revenue.AdCallback
import bus.MessageBus
import app.config.ConfigMemory

class SwitchNodeCallback(private val position: Int, private val activity: ServerNodeActivity) : AdCallback() {

    // The tapped node is taken when the callback is made, so a re-sort before the ad closes does
    // not change it.
    private val node = ConfigMemory.serverNodes!![position]

    override fun onResult(success: Boolean) {
        MessageBus.getDefault().post(
            node,
            "node_switch"
        )
        activity.finish()
    }

}
