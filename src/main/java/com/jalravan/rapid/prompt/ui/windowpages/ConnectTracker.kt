package com.jalravan.rapid.prompt.ui.windowpages

import bus.MessageBus
import ads.revenue.TipListener

class ConnectTracker : TipListener {

    /**
     * Confirming asks for a connection (to_connect); cancelling does nothing.
     */
    override fun onConfirm() {
        MessageBus.getDefault().post("", "to_connect")
    }

    override fun onCancel() {
    }
}
