package com.jalravan.rapid.prompt.ui.windowpages

import bus.MessageBus
import ads.revenue.TipListener

class ConnectTracker : TipListener {

    /**
     * Only confirming is logged; cancelling records nothing.
     */
    override fun onConfirm() {
        MessageBus.getDefault().post("", "to_connect")
    }

    override fun onCancel() {
    }
}
