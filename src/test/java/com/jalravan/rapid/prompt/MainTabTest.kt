package com.jalravan.rapid.prompt

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import app.config.NetworkType
import com.jalravan.rapid.prompt.ui.windowpages.MainTabActivity
import com.jalravan.rapid.prompt.ui.windowpages.VpnReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainTabTest {
    private fun MainTabActivity.tab(id: Int) {
        findViewById<View>(id)!!.performClick()
        Host.run(100)
    }

    private fun MainTabActivity.shown(id: Int) = findViewById<View>(id)?.isShown == true

    private fun MainTabActivity.back() {
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        Host.run(100)
    }

    @Test
    fun tabsSwitchAndKeepTheirStateAndTheVpnTabConnectsAndStops() {
        Host.prepare()
        val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().get()
        assertTrue(main.shown(R.id.connectLayout))
        main.tab(R.id.tab_bro)
        assertTrue(main.shown(R.id.search) && !main.shown(R.id.connectLayout))
        main.findViewById<EditText>(R.id.edit)!!.setText("kept")
        main.tab(R.id.tab_ai)
        assertTrue(main.shown(R.id.send) && !main.shown(R.id.search))
        main.tab(R.id.tab_bro)
        assertEquals("kept", main.findViewById<EditText>(R.id.edit)!!.text.toString())
        main.tab(R.id.tab_main)
        main.findViewById<View>(R.id.connectLayout)!!.performClick()
        Host.report()
        assertEquals(12, NetworkType.state)
        main.findViewById<View>(R.id.connectLayout)!!.performClick()
        assertTrue(Host.report().intent.getBooleanExtra("isStop", false))
        assertEquals(10, NetworkType.state)
    }

    @Test
    fun leavingWhileStoppingOpensNoStopReportLater() {
        Host.prepare()
        val opened = Host.leaveWhileStopping(Robolectric.buildActivity(MainTabActivity::class.java).setup())
        assertFalse(opened.toString(), VpnReportActivity::class.java.name in opened)
    }

    @Test
    fun aRecreatedHomeShowsOneTabOfEach() {
        Host.prepare()
        val controller = Robolectric.buildActivity(MainTabActivity::class.java).setup()
        controller.get().tab(R.id.tab_ai)
        controller.recreate()
        Host.run(100)
        val fragments = controller.get().supportFragmentManager.fragments
        assertEquals(listOf("VpnFragment"), fragments.filter { it.isVisible }.map { it.javaClass.simpleName })
        assertEquals(2, fragments.size)
    }

    @Test
    fun backFirstShowsTheExitGuardThenLeaves() {
        Host.prepare()
        val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().get()
        main.back()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.back()
        assertTrue(main.isFinishing)
    }
}
