package com.jalravan.rapid.prompt.ui.windowpages

import callback.AdCloseListener
import events.EventLogger
import app.config.ConfigMemory

class SwitchNodeCallback(private val position: Int, private val activity: ServerNodeActivity) : AdCloseListener() {

    /**
     * Reads the list at callback time, so position indexes its current order, even after a
     * re-sort.
     */
    override fun hasReadyText(result: Boolean) {
        EventLogger.getInstance().log(
            ConfigMemory.serverNodes!![position],
            "node_switch"
        )
        activity.finish()
    }

}
