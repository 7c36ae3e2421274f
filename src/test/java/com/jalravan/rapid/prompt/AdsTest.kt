/*
 * Drives cold starts and the connected pages under Robolectric through Host. It checks the
 * per-seat and all-seat daily ad limits kept by SpTools and ConfigMemory, the card shown when back
 * is pressed on the VPN page, and the impression, click and value reports that reach the backend.
 * Every test begins with coldStart, which marks acceptance and waits for VpnActivity to open.
 * Reports are read back from the requests BackendStandIn recorded.
 */
package com.jalravan.rapid.prompt

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.config.ConfigMemory
import app.prefs.SpTools
import com.google.gson.Gson
import com.jalravan.rapid.prompt.ui.windowpages.AiChatActivity
import com.jalravan.rapid.prompt.ui.windowpages.BrowserActivity
import com.jalravan.rapid.prompt.ui.windowpages.LocActivity
import com.jalravan.rapid.prompt.ui.windowpages.VpnActivity
import com.jalravan.rapid.prompt.ui.windowpages.ZeroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Requests the app sends to this path carry JSON bodies with a workName field. Both reported
     * and the other tests filter them by that field.
     */
    private val logPath = "/middleground/dotcloud/application/versions1/ip/value"

    private fun coldStart() {
        Host.prepare()
        SpTools.markAccepted()
        Robolectric.buildActivity(ZeroActivity::class.java).setup()
        Host.until { Host.started(VpnActivity::class.java) != null }
    }

    /**
     * Parses each recorded body with Gson, keeps the ones whose workName matches, and returns
     * their location values. Gson reads JSON numbers into a raw Map as Double, which is why the
     * value is cast and then converted with toInt.
     */
    private fun reported(workName: String) = Host.backend.records(logPath).map { Gson().fromJson(it.body, Map::class.java) }
        .filter { it["workName"] == workName }.map { (it["location"] as Double).toInt() }

    @Test
    fun dailyLimitsComeFromTheConfigAndEachSeat() {
        coldStart()
        // Four clicks on seat 3 leave both checks open. The fifth closes seat 3 but not seat 4.
        // Fifteen more clicks on seat 79 bring the all-seat count, read with -1, to 5 + 15 = 20,
        // and at that point canShowAd turns false.
        repeat(4) { SpTools.recordAdEvent(3, true, "main_native") }
        assertTrue(ConfigMemory.canShowAd() && ConfigMemory.canShowSeat(3))
        SpTools.recordAdEvent(3, true, "main_native")
        assertFalse(ConfigMemory.canShowSeat(3))
        assertTrue(ConfigMemory.canShowSeat(4))
        repeat(15) { SpTools.recordAdEvent(79, true, "browser_native") }
        assertFalse(ConfigMemory.canShowAd())
        assertEquals(20, SpTools.getAdCount(-1).press)
    }

    @Test
    fun aSeatAtItsDailyLimitShowsNoAdAndTheColdStartStillMovesOn() {
        coldStart()
        // Records start_insert impressions on seat 0 until its count is exactly 30, whatever the
        // first cold start already showed. The second cold start must then show nothing more,
        // keeping the count at 30, and still reach VpnActivity.
        repeat(30 - SpTools.getAdCount(0).impression) { SpTools.recordAdEvent(0, false, "start_insert") }
        Host.prepare()
        Robolectric.buildActivity(ZeroActivity::class.java).setup()
        var vpn: VpnActivity? = null
        Host.until { Host.started(VpnActivity::class.java)?.also { vpn = it } != null }
        assertEquals(30, SpTools.getAdCount(0).impression)
        // The default passed here is true, so the assertion holds only if the extra is present and
        // false.
        assertFalse(vpn!!.intent.getBooleanExtra("success", true))
    }

    @Test
    fun backOnTheVpnScreenShowsTheExitCard() {
        coldStart()
        val home = Robolectric.buildActivity(VpnActivity::class.java).setup().get()
        // Only a key-down is dispatched. The page must answer by showing the native card with the
        // expected headline, and it must not finish.
        home.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        Host.until { home.findViewById<TextView>(R.id.headline)?.text == "Stand-in ad unit-main-native" }
        assertTrue(home.findViewById<View>(R.id.frameNative)!!.isShown)
        assertFalse(home.isFinishing)
    }

    @Test
    fun connectedScreensShowNativeCardsWhoseImpressionsClicksAndValueAreReported() {
        coldStart()
        Host.connect()
        // The report page opened after connecting comes first, followed by new LocActivity,
        // BrowserActivity and AiChatActivity pages. Each page is then waited on until its native
        // card shows a headline.
        val screens = listOf<Activity>(Host.report()) + listOf(LocActivity::class.java, BrowserActivity::class.java, AiChatActivity::class.java)
            .map { Robolectric.buildActivity(it).setup().get() }
        for (screen in screens) {
            Host.until { screen.findViewById<TextView>(R.id.headline)?.text?.startsWith("Stand-in ad unit-") == true }
        }
        // Each of seats 4, 71, 79 and 137 must have exactly one impression after all four cards
        // are shown.
        assertEquals(listOf(1, 1, 1, 1), listOf(4, 71, 79, 137).map { SpTools.getAdCount(it).impression })
        // Waits until at least four adv_model reports have reached the backend.
        Host.until { reported("adv_model").size >= 4 }
        val clicks = SpTools.getAdCount(-1).press
        // Clicking the action of screens[1], the LocActivity page, must report location 71 as
        // store_poster_trigger and add exactly one click to the all-seat count.
        screens[1].findViewById<View>(R.id.action)!!.performClick()
        Host.until { 71 in reported("store_poster_trigger") }
        assertEquals(clicks + 1, SpTools.getAdCount(-1).press)
        val value = Host.backend.records("/middle/pop/apps/versions1/advertisement").first()
        assertEquals("USD", value.query["fund"])
        assertEquals("127.0.0.1", value.query["numer"])
    }
}
