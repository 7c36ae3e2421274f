package com.jalravan.rapid.prompt

import app.config.ConfigMemory
import com.jalravan.rapid.prompt.ui.windowpages.AcceptActivity
import com.jalravan.rapid.prompt.ui.windowpages.ZeroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColdStartTest {
    @Test
    fun firstRunLoadsEverythingThenAsksForAcceptance() {
        Host.prepare()
        val zero = Robolectric.buildActivity(ZeroActivity::class.java).setup().get()
        var accept: AcceptActivity? = null
        Host.until { Host.started(AcceptActivity::class.java)?.also { accept = it } != null }
        assertNotNull(ConfigMemory.config)
        assertEquals(3, ConfigMemory.serverNodes!!.size)
        assertNotNull(ConfigMemory.serverNode!!.connectionParam)
        assertEquals(13, ConfigMemory.ads!!.size)
        assert(zero.isFinishing)
        assertNotNull(accept)
    }
}
