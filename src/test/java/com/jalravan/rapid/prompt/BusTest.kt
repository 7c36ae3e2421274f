/*
 * Posts five tagged payloads to MessageBus from a background thread. It checks that a live
 * BaseActivity subclass receives them on the main looper, in order, each through the method whose
 * EventTag and parameter type match. It also checks that nothing arrives after the page is
 * destroyed.
 */
package com.jalravan.rapid.prompt

import android.os.Looper
import bus.MessageBus
import com.google.gson.Gson
import com.jalravan.rapid.prompt.request.g.ServerNode
import com.jalravan.rapid.prompt.ui.base.BaseActivity
import events.EventTag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BusTest {
    class Subscriber : BaseActivity() {
        val received = ArrayList<Any>()

        private fun take(value: Any) {
            // A delivery off the main thread throws here instead of being recorded, so the list
            // assertion would fail.
            check(Looper.myLooper() == Looper.getMainLooper())
            received.add(value)
        }

        @EventTag(tag = "text") fun text(value: String) = take(value)
        @EventTag(tag = "seat") fun seat(value: Int) = take(value)
        /**
         * testifyId is read as a Long, which is why 7L is expected.
         */
        @EventTag(tag = "node_switch") fun node(value: ServerNode) = take(value.testifyId)
        @EventTag(tag = "bytes_arrays") fun bytes(value: Array<String>) = take(value.toList())
    }

    private fun postFromBackground() {
        val node = Gson().fromJson("""{"testifyId": 7, "zoneDesignation": {}}""", ServerNode::class.java)
        Thread {
            MessageBus.getDefault().post("hello", "text")
            MessageBus.getDefault().post(3, "seat")
            MessageBus.getDefault().post(node, "node_switch")
            MessageBus.getDefault().post(arrayOf("1", "KB/s"), "bytes_arrays")
            // The tag is text but the payload is an Int, which text(String) does not take, so only
            // four payloads are expected.
            MessageBus.getDefault().post(5, "text")
        }.apply { start(); join() }
        Host.run(100)
    }

    @Test
    fun taggedMethodsOfALiveActivityGetTheirPayloadsOnTheMainThread() {
        Host.prepare()
        val controller = Robolectric.buildActivity(Subscriber::class.java).setup()
        postFromBackground()
        assertEquals(listOf("hello", 3, 7L, listOf("1", "KB/s")), controller.get().received)
        controller.pause().stop().destroy()
        postFromBackground()
        // After destroy the count stays at 4, so no payloads from the second round arrive.
        assertEquals(4, controller.get().received.size)
    }
}
