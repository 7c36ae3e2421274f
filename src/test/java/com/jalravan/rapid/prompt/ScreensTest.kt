package com.jalravan.rapid.prompt

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ads.revenue.AbstractObserver
import app.config.ConfigMemory
import app.config.NetworkType
import com.jalravan.rapid.prompt.request.RequestTools
import com.jalravan.rapid.prompt.request.g.ServerNode
import com.jalravan.rapid.prompt.ui.windowpages.BroSearchActivity
import com.jalravan.rapid.prompt.ui.windowpages.BrowserActivity
import com.jalravan.rapid.prompt.ui.windowpages.LocActivity
import com.jalravan.rapid.prompt.ui.windowpages.ServerNodeActivity
import com.jalravan.rapid.prompt.ui.windowpages.SetUpActivity
import com.jalravan.rapid.prompt.ui.windowpages.UrlActivity
import com.jalravan.rapid.prompt.ui.windowpages.VpnActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private fun <T : View> Activity.view(id: Int): T = findViewById(id)!!

    private fun text(activity: Activity, id: Int) = activity.view<TextView>(id).text.toString()

    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun locationShowsThisDeviceThenTheConnectedNode() {
        Host.prepare()
        val loc = Robolectric.buildActivity(LocActivity::class.java).setup().get()
        Host.until { text(loc, R.id.city) == "Localhost" }
        assertEquals("127.0.0.1", text(loc, R.id.title))
        Host.connect()
        Host.report()
        loc.view<View>(R.id.refresh).performClick()
        Host.until { text(loc, R.id.city) == "Ashburn" }
        assertEquals("39.04", text(loc, R.id.lat))
        assertEquals("-77.49", text(loc, R.id.lng))
        assertEquals("https://google.com/maps/@39.04,-77.49,9z", shadowOf(loc.view<WebView>(R.id.web)).lastLoadedUrl)
    }

    @Test
    fun settingsOpenTheSpeedTestShareAndPages() {
        Host.prepare()
        RequestTools.requestServerList(object : AbstractObserver<ArrayList<ServerNode>>() {
            override fun onNext(response: ArrayList<ServerNode>) { ConfigMemory.serverNodes = response }
        })
        Host.until { ConfigMemory.serverNodes != null }
        val setUp = Robolectric.buildActivity(SetUpActivity::class.java).setup().get()
        Host.run(100)
        val rows = setUp.view<RecyclerView>(R.id.recyclerView)
        fun tap(row: Int) = rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        tap(1)
        val share = nextStarted()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://play.google.com/store/apps/details?id=com.jalravan.rapid.prompt", share.getStringExtra(Intent.EXTRA_TEXT))
        for ((row, title) in listOf(2 to "Privacy Policy", 3 to "Terms of Service")) {
            tap(row)
            val page = Host.started(UrlActivity::class.java)!!
            assertEquals(title, text(page, R.id.name))
            assertEquals(page.intent.getStringExtra("address"), shadowOf(page.view<WebView>(R.id.web)).lastLoadedUrl)
        }
        tap(0)
        val nodes = Host.started(ServerNodeActivity::class.java)!!
        assertTrue(nodes.intent.getBooleanExtra("speedTest", false))
        Host.until { nodes.view<View>(R.id.speedLy).visibility == View.GONE }
        assertTrue(ConfigMemory.serverNodes!!.map { it.ping }.toString(), ConfigMemory.serverNodes!!.all { it.ping < 9000 })
    }

    @Test
    fun browserAsksToConnectFirstThenSearchesAndBrowses() {
        Host.prepare()
        val vpn = Robolectric.buildActivity(VpnActivity::class.java).setup().get()
        val browser = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        browser.view<View>(R.id.google).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm)!!.performClick()
        assertEquals(11, NetworkType.state)
        Host.report()
        assertTrue(vpn.view<View>(R.id.openLayout).isShown)
        browser.view<View>(R.id.search).performClick()
        assertNull(nextStarted())
        browser.view<EditText>(R.id.edit).setText("c++ & kotlin#1")
        browser.view<View>(R.id.search).performClick()
        val search = Host.started(BroSearchActivity::class.java)!!
        val web = search.view<WebView>(R.id.web)
        assertEquals("https://www.google.com/search?q=c%2B%2B%20%26%20kotlin%231", shadowOf(web).lastLoadedUrl)
        search.view<View>(R.id.home).performClick()
        shadowOf(web).pushEntryToHistory("https://www.google.com/search?q=kotlin")
        shadowOf(web).pushEntryToHistory("https://www.google.com")
        shadowOf(web).webViewClient.onPageFinished(web, "https://www.google.com")
        assertEquals(R.mipmap.bro_back_able, shadowOf(search.view<ImageView>(R.id.goBack).drawable).createdFromResId)
        search.view<View>(R.id.goBack).performClick()
        shadowOf(web).webViewClient.onPageFinished(web, "https://www.google.com/search?q=kotlin")
        assertEquals(R.mipmap.bro_back, shadowOf(search.view<ImageView>(R.id.goBack).drawable).createdFromResId)
        assertEquals(R.mipmap.bro_next_able, shadowOf(search.view<ImageView>(R.id.goNext).drawable).createdFromResId)
    }
}
