/*
 * Keeps one BackendStandIn for the whole test JVM, created on the first prepare and reused after
 * that, and resets app-wide state at the start of each test. prepare must run first in every test,
 * and connect, report and leaveWhileStopping all build on it. All waiting goes through run and
 * until. Each step starts any OpenVPNService the app asked for, advances the paused main looper by
 * 20 ms and sleeps 20 ms, so background threads keep pace with the main looper.
 */
package com.jalravan.rapid.prompt

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.config.ActivityStack
import app.config.ConfigMemory
import bus.MessageBus
import app.config.NetworkType
import app.prefs.SpTools
import backend.BackendStandIn
import com.jalravan.rapid.prompt.tools.vpn.VpnServiceManager
import com.jalravan.rapid.prompt.ui.windowpages.VpnActivity
import com.jalravan.rapid.prompt.ui.windowpages.VpnReportActivity
import de.blinkt.openvpn.core.OpenVPNService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowVpnService
import java.time.Duration

/**
 * Plays Android's part for the app under Robolectric: starts the backend and VPN stand-ins and points
 * the app at them, grants the VPN permission, runs the services the app starts and binds, and runs the
 * main looper in step with real time while the app's background threads work.
 */
object Host {
    /**
     * Passed both to BackendStandIn and as burning.key, so the app and the backend agree on the
     * key.
     */
    const val KEY = "stand-in-key-0123456789abcdef"
    private var started: BackendStandIn? = null
    /**
     * Throws if prepare has not run yet.
     */
    val backend: BackendStandIn get() = started!!

    fun prepare(): Application {
        val app = RuntimeEnvironment.getApplication()
        val backend = started ?: BackendStandIn(app.getString(R.string.app_name), KEY).also { it.start(); started = it }
        // Both properties are set again on every prepare, undoing any redirect made by an earlier
        // test.
        System.setProperty("burning.url", backend.url())
        System.setProperty("burning.key", KEY)
        // The pages of the last test leave: they stop listening to the bus.
        for (page in ActivityStack.activities.toList()) {
            (page as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach { MessageBus.getDefault().unregister(it) }
            MessageBus.getDefault().unregister(page)
            page.finish()
        }
        // Clears the page list, the prefs, the cached ConfigMemory values and the selected tab,
        // and puts NetworkType.state back to 10.
        ActivityStack.activities.clear()
        SpTools.setPrefs(null)
        ConfigMemory.apply { config = null; serverNode = null; serverNodes = null; ads = null; selectedTab = -1 }
        NetworkType.state = 10
        // A null result makes VpnService.prepare report that the VPN permission has already been
        // granted, so no consent dialog is shown.
        ShadowVpnService.setPrepareResult(null)
        // A fixed ANDROID_ID means the app reads the same device id in every test.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c0e7b21d4e8")
        // The service's binder is registered for bindService so that
        // VpnServiceManager.bindVpnService connects to this instance. Running for 100 ms delivers
        // the connection. stopVpn then leaves every test starting disconnected.
        val service = Robolectric.buildService(OpenVPNService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, OpenVPNService::class.java), service.onBind(Intent(OpenVPNService.START_SERVICE)))
        VpnServiceManager.bindVpnService()
        run(100)
        VpnServiceManager.stopVpn()
        return app
    }

    /** Taps connect on a new VPN screen. */
    fun connect(): VpnActivity {
        val vpn = Robolectric.buildActivity(VpnActivity::class.java).setup().get()
        vpn.findViewById<View>(R.id.connectLayout)!!.performClick()
        return vpn
    }

    /** Runs until the app opens the report screen (after a connect or a stop) and returns it. */
    fun report(): VpnReportActivity {
        var report: VpnReportActivity? = null
        until { started(VpnReportActivity::class.java)?.also { report = it } != null }
        return report!!
    }

    /**
     * On a screen with the connect button: connects, taps stop, stops the screen before the stop ad
     * is due and runs on past it. Returns the class names of the pages opened since the report.
     */
    fun leaveWhileStopping(screen: ActivityController<out Activity>): List<String?> {
        // The first tap connects and waits for the report page. The second tap starts the stop.
        // The screen is then paused and stopped, and the app runs for 2500 ms more.
        screen.get().findViewById<View>(R.id.connectLayout)!!.performClick()
        report()
        screen.get().findViewById<View>(R.id.connectLayout)!!.performClick()
        screen.pause().stop()
        run(2500)
        val app = RuntimeEnvironment.getApplication()
        // Drains every started intent and returns its class name. nextStartedActivity returns null
        // once none are left, which ends the sequence.
        return generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
    }

    /** Runs the app for ms: the main looper, its clock and the services it starts. */
    fun run(ms: Long) {
        val end = System.currentTimeMillis() + ms
        // The do-while runs at least one step, even when ms is 0.
        do {
            step()
        } while (System.currentTimeMillis() < end)
    }

    /** Runs the app until the condition holds; fails after timeoutMs. */
    fun until(timeoutMs: Long = 20000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            // Throws IllegalStateException with the message "timed out" once timeoutMs has passed.
            check(System.currentTimeMillis() < end) { "timed out" }
            step()
        }
    }

    /** The next activity the app started, if of this type: created and resumed. */
    fun <T : Activity> started(type: Class<T>): T? = startedController(type)?.get()

    fun <T : Activity> startedController(type: Class<T>): ActivityController<T>? {
        // Peeking leaves the intent in the queue. An intent for another class stays in place, and
        // null is returned.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() ?: return null
        if (intent.component?.className != type.name) return null
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The page is built with the app's own intent, so the extras the tests read reach it.
        return Robolectric.buildActivity(type, intent).setup()
    }

    private fun step() {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            // Drains every started service, but only OpenVPNService intents are actually started.
            // Others are discarded.
            val intent = shadowOf(app).nextStartedService ?: break
            if (intent.component?.className == OpenVPNService::class.java.name) {
                Robolectric.buildService(OpenVPNService::class.java, intent).create().startCommand(0, 1)
            }
        }
        // idleFor advances the looper's clock by 20 ms and runs the messages that fall due. The
        // real sleep that follows lets worker threads make progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}
