package com.jalravan.rapid.prompt

import android.view.View
import app.config.NetworkType
import com.jalravan.rapid.prompt.databinding.ActivityVpnBinding
import com.jalravan.rapid.prompt.databinding.ActivityVpnReportBinding
import com.jalravan.rapid.prompt.ui.windowpages.VpnActivity
import com.jalravan.rapid.prompt.ui.windowpages.VpnReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VpnTest {
    private fun binding(activity: VpnActivity) =
        ActivityVpnBinding.bind((activity.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0))

    @Test
    fun connectTicksAndReportsThenStops() {
        Host.prepare()
        val vpn = Robolectric.buildActivity(VpnActivity::class.java).setup().get()
        val page = binding(vpn)
        page.connectLayout.performClick()
        var report: VpnReportActivity? = null
        Host.until { Host.started(VpnReportActivity::class.java)?.also { report = it } != null }
        assertEquals(12, NetworkType.state)
        val first = page.stateTx.text.toString()
        Host.run(1500)
        assertNotEquals(first, page.stateTx.text.toString())
        val shown = ActivityVpnReportBinding.bind((report!!.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0))
        Host.until { shown.txDown.text != "0" && shown.txUp.text != "0" }
        page.connectLayout.performClick()
        var stop: VpnReportActivity? = null
        Host.until { Host.started(VpnReportActivity::class.java)?.also { stop = it } != null }
        assert(stop!!.intent.getBooleanExtra("isStop", false))
        assertEquals(10, NetworkType.state)
        assertEquals(vpn.getString(R.string.unconnected), page.stateTx.text.toString())
    }
}
