package com.jalravan.rapid.prompt.ui.windowpages

import ads.revenue.AdCallback
import bus.MessageBus
import app.config.ConfigMemory

class SwitchNodeCallback(private val position: Int, private val activity: ServerNodeActivity) : AdCallback() {

    /**
     * Reads the list at callback time, so position indexes its current order, even after a
     * re-sort.
     */
    override fun onResult(success: Boolean) {
        MessageBus.getDefault().post(
            ConfigMemory.serverNodes!![position],
            "node_switch"
        )
        activity.finish()
    }

}
