package com.jalravan.rapid.prompt.ui.windowpages

import analytics.EventTracker
import ads.revenue.TipListener

class ConnectTracker : TipListener {

    /**
     * Only confirming is logged; cancelling records nothing.
     */
    override fun onConfirm() {
        EventTracker.getInstance().logEvent("", "to_connect")
    }

    override fun onCancel() {
    }
}
