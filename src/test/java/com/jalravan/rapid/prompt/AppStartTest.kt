/*
 * Runs cold and hot starts end to end against BackendStandIn. The first cold start loads the
 * config, server nodes and ads, logs erect_party and opens AcceptActivity. Once acceptance is
 * tapped, a later cold start shows one start ad on seat 0 and opens VpnActivity without logging
 * erect_party again. A return from the background opens ZeroHotActivity, which shows an ad on seat
 * 6 and finishes.
 */
package com.jalravan.rapid.prompt

import app.config.ConfigMemory
import app.prefs.SpTools
import com.google.gson.Gson
import com.jalravan.rapid.prompt.ui.windowpages.AcceptActivity
import com.jalravan.rapid.prompt.ui.windowpages.VpnActivity
import com.jalravan.rapid.prompt.ui.windowpages.ZeroActivity
import com.jalravan.rapid.prompt.ui.windowpages.ZeroHotActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val logPath = "/middleground/dotcloud/application/versions1/ip/value"

    @Test
    fun firstColdStartLoadsEverythingThenAsksForAcceptance() {
        Host.prepare()
        // Acceptance has not been marked here, which is why this start ends on AcceptActivity.
        val zero = Robolectric.buildActivity(ZeroActivity::class.java).setup().get()
        Host.until { Host.started(AcceptActivity::class.java) != null }
        assertNotNull(ConfigMemory.config)
        // Three server nodes and thirteen ads are what BackendStandIn serves, and the current node
        // must already have its connection text.
        assertEquals(3, ConfigMemory.serverNodes!!.size)
        assertNotNull(ConfigMemory.serverNode!!.connectionParam)
        assertEquals(13, ConfigMemory.ads!!.size)
        assertTrue(zero.isFinishing)
        // The last erect_party log must carry the package name and version name.
        val log = Host.backend.records(logPath).map { Gson().fromJson(it.body, Map::class.java) }
            .last { it["workName"] == "erect_party" }
        assertEquals("com.jalravan.rapid.prompt", log["applianceId"])
        assertEquals("v1.0", log["appVersion"])
        assertTrue(SpTools.isSetPhone())
    }

    @Test
    fun acceptedOnceTheNextColdStartShowsTheStartAdThenTheVpnScreen() {
        Host.prepare()
        Robolectric.buildActivity(ZeroActivity::class.java).setup()
        var accept: AcceptActivity? = null
        Host.until { Host.started(AcceptActivity::class.java)?.also { accept = it } != null }
        accept!!.findViewById<android.view.View>(R.id.ok)!!.performClick()
        Host.until { Host.started(VpnActivity::class.java) != null }
        assertTrue(SpTools.isAccepted())

        // Counts the erect_party logs before the second cold start, so the count after it can show
        // that none were added.
        val logs = Host.backend.records(logPath).count { it.body.contains("erect_party") }
        Host.prepare()
        val shown = SpTools.getAdCount(0).impression
        Robolectric.buildActivity(ZeroActivity::class.java).setup()
        var vpn: VpnActivity? = null
        Host.until { Host.started(VpnActivity::class.java)?.also { vpn = it } != null }
        assertEquals(shown + 1, SpTools.getAdCount(0).impression)
        assertEquals(logs, Host.backend.records(logPath).count { it.body.contains("erect_party") })
        // The default passed here is false, so the assertion holds only if the extra is present
        // and true.
        assertTrue(vpn!!.intent.getBooleanExtra("success", false))
    }

    @Test
    fun comingBackFromTheBackgroundShowsTheHotStartAd() {
        Host.prepare()
        SpTools.markAccepted()
        val zero = Robolectric.buildActivity(ZeroActivity::class.java).setup()
        var home: ActivityController<VpnActivity>? = null
        Host.until { Host.startedController(VpnActivity::class.java)?.also { home = it } != null }
        // Destroying ZeroActivity and stopping the VPN page bring the started count in
        // ActivityLifecycleTracker to zero while the page is not finishing, which marks the app as
        // in the background. Restarting the page then makes the tracker open ZeroHotActivity.
        zero.pause().stop().destroy()
        home!!.pause().stop()
        home!!.restart().start()
        var hot: ZeroHotActivity? = null
        Host.until { Host.started(ZeroHotActivity::class.java)?.also { hot = it } != null }
        // Waits until the hot start page finishes itself after its ad, then expects exactly one
        // impression on seat 6.
        Host.until { hot!!.isFinishing }
        assertEquals(1, SpTools.getAdCount(6).impression)
    }
}
