package com.jalravan.rapid.prompt

import android.view.LayoutInflater
import android.widget.ImageView
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.google.gson.Gson
import app.config.ConfigMemory
import com.jalravan.rapid.prompt.request.g.ServerNode
import com.jalravan.rapid.prompt.ui.windowpages.VpnActivity
import com.jalravan.rapid.prompt.ui.windowpages.ZeroActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val context = Host.prepare()
        context.setTheme(R.style.Theme_FastBooster)
        val inflater = LayoutInflater.from(context)
        val names = File("src/main/java/com/jalravan/rapid/prompt/databinding").list()!!.map { it.removeSuffix(".java") }
        for (name in names) {
            Class.forName("com.jalravan.rapid.prompt.databinding.$name").getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
        }
    }

    @Test
    fun flagsStateImagesAndAnimationsShowWithASize() {
        val context = Host.prepare()
        ConfigMemory.serverNode = Gson().fromJson("""{"likelyNameEn": "jp", "zoneDesignation": {"en": "Japan"}}""", ServerNode::class.java)
        val vpn = Robolectric.buildActivity(VpnActivity::class.java).setup().get()
        val zero = Robolectric.buildActivity(ZeroActivity::class.java).setup().get()
        val shown = listOf(vpn to R.id.nodeIcon, vpn to R.id.imageState, vpn to R.id.handImg, zero to R.id.loading)
            .map { (screen, id) -> screen.findViewById<ImageView>(id)!!.drawable }
        val animations = listOf("loding.png", "starting.png", "hand.png", "speeding.png").map { APNGDrawable(AssetStreamLoader(context, it)) }
        for (drawable in shown + animations) assertTrue("$drawable", drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0)
    }
}
