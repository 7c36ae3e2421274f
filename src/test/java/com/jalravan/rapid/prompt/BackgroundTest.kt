/*
 * Checks that Host.prepare leaves the three OpenVPN notification channels registered. Running the
 * ConfigTimer and AdsTimer tasks directly fills ConfigMemory.config and ads, with
 * autoDisassembleMinute at 60. Running the StopTimer task on a connected VPN takes the state code
 * from 12 to 10 and sets the VPN page's status text to unconnected.
 */
package com.jalravan.rapid.prompt

import android.app.NotificationManager
import android.widget.TextView
import app.config.ConfigMemory
import app.config.NetworkType
import app.timers.AdsTimer
import app.timers.ConfigTimer
import app.timers.StopTimer
import de.blinkt.openvpn.core.VpnStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackgroundTest {
    @Test
    fun channelsExistAndTheTimersRefreshConfigAndAds() {
        val app = Host.prepare()
        val channels = app.getSystemService(NotificationManager::class.java)!!
        listOf("openvpn_bg", "openvpn_newstat", "openvpn_userreq").forEach { assertNotNull(channels.getNotificationChannel(it)) }
        // The tasks are run synchronously on the test thread rather than waiting for any schedule.
        // Their requests finish in the background, which is why until is used.
        ConfigTimer.ConfigTimerTask().run()
        AdsTimer.AdsTimerTask().run()
        Host.until { ConfigMemory.config != null && ConfigMemory.ads != null }
        assertEquals(60, ConfigMemory.config!!.autoDisassembleMinute)
    }

    @Test
    fun theAutoStopTimerStopsTheServiceAndTheVpnScreen() {
        Host.prepare()
        val vpn = Host.connect()
        Host.report()
        assertEquals(12, VpnStatus.getStateCode())
        StopTimer.StopTimerTask().run()
        Host.until { NetworkType.state == 10 }
        assertEquals(10, VpnStatus.getStateCode())
        assertEquals(vpn.getString(R.string.unconnected), vpn.findViewById<TextView>(R.id.stateTx)!!.text.toString())
    }
}
