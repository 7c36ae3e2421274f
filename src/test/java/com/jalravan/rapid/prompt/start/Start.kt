package com.jalravan.rapid.prompt.start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalravan.rapid.prompt.Host
import com.jalravan.rapid.prompt.ui.windowpages.ZeroActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app under Robolectric with the backend and VPN stand-ins: creates the application from
 * the manifest, launches the launcher activity, runs the main looper through the splash and prints the
 * splash and the first screen after it with the texts each shows. A launcher, not a test: it asserts nothing, and the test
 * command leaves it out (README: the start command).
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val app = Host.prepare()
        var screen: Activity = Robolectric.buildActivity(ZeroActivity::class.java).setup().get()
        show(screen)
        val end = System.currentTimeMillis() + 30000
        while (System.currentTimeMillis() < end) {
            Host.run(100)
            val intent = shadowOf(app).peekNextStartedActivity() ?: continue
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            screen = Host.started(type) ?: continue
            show(screen)
            break
        }
    }

    private fun show(activity: Activity) {
        Host.run(500)
        val texts = ArrayList<String>()
        collect(activity.window.decorView, texts)
        println("== ${activity.javaClass.simpleName}")
        texts.forEach { println("   $it") }
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }
}
