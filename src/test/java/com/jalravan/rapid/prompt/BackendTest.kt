/*
 * Checks RequestTools against BackendStandIn. A connect_event body must carry the current node's
 * fields. A report that cannot be sent is kept in SpTools and sent again on the next cold start.
 * An unreachable backend, or a key other than the one BackendStandIn uses, reaches the observer's
 * onError before complete.
 */
package com.jalravan.rapid.prompt

import ads.revenue.AbstractObserver
import app.config.ConfigMemory
import app.prefs.SpTools
import backend.BackendStandIn
import com.google.gson.Gson
import com.jalravan.rapid.prompt.request.RequestTools
import com.jalravan.rapid.prompt.request.g.Config
import com.jalravan.rapid.prompt.ui.windowpages.ZeroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackendTest {
    private val logPath = "/middleground/dotcloud/application/versions1/ip/value"

    /**
     * Parses recorded bodies with Gson and keeps only those whose workName is connect_event.
     */
    private fun connectEvents() = Host.backend.records(logPath).map { Gson().fromJson(it.body, Map::class.java) }
        .filter { it["workName"] == "connect_event" }

    /** Points the app at a backend that has stopped answering. */
    private fun stoppedBackend() {
        // Calling start() and then stop() leaves a URL with nothing listening behind it.
        // burning.url is set after Host.prepare, because prepare resets it.
        val gone = BackendStandIn("x", Host.KEY).apply { start(); stop() }
        System.setProperty("burning.url", gone.url())
    }

    @Test
    fun connectEventCarriesTheNodeAndReason() {
        Host.prepare()
        // The node is parsed from minimal JSON with testifyId 102 and an empty zoneDesignation.
        // The event must send 102 as packingNum and the servernum, server-102, as hardwareNum.
        ConfigMemory.serverNode = Gson().fromJson("""{"testifyId": 102, "zoneDesignation": {}}""", com.jalravan.rapid.prompt.request.g.ServerNode::class.java)
        ConfigMemory.serverNode!!.servernum = "server-102"
        RequestTools.reportConnectEvent("3", "fail")
        Host.until { connectEvents().any { it["conMent"] == "3" } }
        val event = connectEvents().last { it["conMent"] == "3" }
        assertEquals("fail", event["loseCause"])
        assertEquals("102", event["packingNum"])
        assertEquals("server-102", event["hardwareNum"])
    }

    @Test
    fun aFailedReportIsStoredAndSentAgainOnTheNextStart() {
        Host.prepare()
        // Counts the events already recorded, so that only events sent after the failure are
        // searched.
        val before = connectEvents().size
        stoppedBackend()
        RequestTools.reportConnectEvent("4")
        // The failed report must leave exactly one stored key in SpTools.
        Host.until { SpTools.getVpnLogKeys().size == 1 }
        // prepare points burning.url back at the live backend. The cold start must then send the
        // stored report and empty the keys.
        Host.prepare()
        Robolectric.buildActivity(ZeroActivity::class.java).setup()
        Host.until { SpTools.getVpnLogKeys().isEmpty() }
        assertTrue(connectEvents().drop(before).any { it["conMent"] == "4" })
    }

    @Test
    fun aStoppedBackendOrAWrongKeyEndsInOnError() {
        for (setting in listOf({ stoppedBackend() }, { System.setProperty("burning.key", "another key") })) {
            Host.prepare()
            // The setting is applied after prepare, which would otherwise reset both properties.
            // Waiting on complete and then checking failed shows that complete still follows
            // onError.
            setting()
            var failed = false
            var completed = false
            RequestTools.requestConfig(object : AbstractObserver<Config>() {
                override fun onError(t: Throwable) { failed = true }
                override fun complete() { completed = true }
            })
            Host.until { completed }
            assertTrue(failed)
        }
    }
}
