package com.jalravan.rapid.prompt

import android.app.Activity
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigMemory
import app.config.NetworkType
import com.jalravan.rapid.prompt.databinding.ActivityVpnBinding
import com.jalravan.rapid.prompt.databinding.ActivityVpnReportBinding
import com.jalravan.rapid.prompt.ui.windowpages.ServerNodeActivity
import com.jalravan.rapid.prompt.ui.windowpages.VpnActivity
import com.jalravan.rapid.prompt.ui.windowpages.VpnFailActivity
import com.jalravan.rapid.prompt.ui.windowpages.VpnReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VpnTest {
    private fun root(activity: Activity): View = (activity.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)

    @Test
    fun connectTicksFromTheStartAndReportsSpeedsThenStops() {
        Host.prepare()
        val vpn = Host.connect()
        val page = ActivityVpnBinding.bind(root(vpn))
        val report = Host.report()
        assertEquals(12, NetworkType.state)
        val first = page.stateTx.text.toString()
        assertTrue(first, first.startsWith("00:00:0"))
        Host.run(1500)
        assertNotEquals(first, page.stateTx.text.toString())
        val shown = ActivityVpnReportBinding.bind(root(report))
        assertEquals(listOf("127.0.0.2", "35%"), listOf(shown.ip.text.toString(), shown.usage.text.toString()))
        Host.until { shown.txDown.text != "0" && shown.txUp.text != "0" }
        page.connectLayout.performClick()
        val stop = Host.report()
        assertTrue(stop.intent.getBooleanExtra("isStop", false))
        assertEquals(10, NetworkType.state)
        assertEquals(vpn.getString(R.string.unconnected), page.stateTx.text.toString())
        stop.updateByteCount(0, 0, 16000, 2000)
        val speeds = ActivityVpnReportBinding.bind(root(stop))
        assertEquals(listOf("8", "KB/s", "1", "KB/s"), listOf(speeds.txDown, speeds.downU, speeds.txUp, speeds.upU).map { it.text.toString() })
    }

    @Test
    fun leavingWhileStoppingOpensNoStopReportLater() {
        Host.prepare()
        val opened = Host.leaveWhileStopping(Robolectric.buildActivity(VpnActivity::class.java).setup())
        assertFalse(opened.toString(), VpnReportActivity::class.java.name in opened)
    }

    @Test
    fun threeFailedAttemptsOpenTheFailScreenWhoseReconnectRetries() {
        Host.prepare()
        val infoPath = "/middleoffice/paas/apps/release1.0/webserver/configuration"
        val asked = Host.backend.records(infoPath).size
        Host.backend.stopVpnServer()
        val vpn = Host.connect()
        var fail: VpnFailActivity? = null
        Host.until { Host.started(VpnFailActivity::class.java)?.also { fail = it } != null }
        assertEquals(3, Host.backend.records(infoPath).size - asked)
        assertEquals(10, NetworkType.state)
        Host.backend.startVpnServer()
        fail!!.findViewById<View>(R.id.reCon)!!.performClick()
        shadowOf(vpn).receiveResult(fail!!.intent, shadowOf(fail).resultCode, null)
        Host.report()
        assertEquals(12, NetworkType.state)
    }

    @Test
    fun blockedCountriesGetANoticeInsteadOfAConnection() {
        Host.prepare()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimCountryIso("ir")
        val vpn = Host.connect()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok)!!.performClick()
        assertTrue(vpn.isFinishing)
        assertEquals(10, NetworkType.state)
    }

    @Test
    fun pickingAnotherNodeWhileConnectedAsksThenReconnectsToIt() {
        Host.prepare()
        val page = ActivityVpnBinding.bind(root(Host.connect()))
        Host.report()
        val nodes = Robolectric.buildActivity(ServerNodeActivity::class.java).setup().get()
        Host.run(200)
        val list = nodes.findViewById<RecyclerView>(R.id.recyclerView)!!
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        Host.run(200)
        assertTrue(nodes.isFinishing)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm)!!.performClick()
        Host.report()
        assertEquals("de", ConfigMemory.serverNode!!.likelyNameEn)
        assertEquals("Germany", page.nodeName.text.toString())
        assertEquals(12, NetworkType.state)
    }
}
