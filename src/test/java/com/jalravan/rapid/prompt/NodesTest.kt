package com.jalravan.rapid.prompt

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigMemory
import com.jalravan.rapid.prompt.ui.windowpages.ServerNodeActivity
import com.jalravan.rapid.prompt.ui.windowpages.VpnFailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NodesTest {
    @Test
    fun theListShowsFlagsNamesAndTheCheckedNodeAndSortsByPing() {
        Host.prepare()
        val nodes = Robolectric.buildActivity(ServerNodeActivity::class.java).setup().get()
        Host.until { ConfigMemory.serverNodes != null }
        Host.run(200)
        val list = nodes.findViewById<RecyclerView>(R.id.recyclerView)!!
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        fun name(i: Int) = row(i).findViewById<TextView>(R.id.name)!!.text.toString()
        assertEquals(listOf("United States", "Germany", "Japan"), (0..2).map { name(it) })
        assertTrue((row(0).findViewById<ImageView>(R.id.icon)!!.drawable?.intrinsicWidth ?: 0) > 0)
        val marks = (0..2).map { shadowOf(row(it).findViewById<ImageView>(R.id.check)!!.drawable).createdFromResId }
        assertEquals(listOf(R.mipmap.server_node_checked, R.mipmap.server_node_unchecked, R.mipmap.server_node_unchecked), marks)
        ConfigMemory.serverNodes!!.zip(listOf(30, 120, 80)).forEach { (node, ping) -> node.ping = ping }
        nodes.findViewById<View>(R.id.sort)!!.performClick()
        Host.run(200)
        assertEquals(listOf("Germany", "Japan", "United States"), (0..2).map { name(it) })
        nodes.findViewById<View>(R.id.back)!!.performClick()
        assertTrue(nodes.isFinishing)
    }

    @Test
    fun theFailScreenOpensTheNodeListOrGoesBack() {
        Host.prepare()
        val fail = Robolectric.buildActivity(VpnFailActivity::class.java).setup().get()
        fail.findViewById<View>(R.id.nodes)!!.performClick()
        assertTrue(fail.isFinishing)
        assertTrue(Host.started(ServerNodeActivity::class.java) != null)
        val other = Robolectric.buildActivity(VpnFailActivity::class.java).setup().get()
        other.findViewById<View>(R.id.back)!!.performClick()
        assertTrue(other.isFinishing)
    }
}
