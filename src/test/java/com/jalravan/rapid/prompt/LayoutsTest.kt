package com.jalravan.rapid.prompt

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(R.style.Theme_FastBooster)
        val inflater = LayoutInflater.from(context)
        val names = File("src/main/java/com/jalravan/rapid/prompt/databinding").list()!!.map { it.removeSuffix(".java") }
        for (name in names) {
            val type = Class.forName("com.jalravan.rapid.prompt.databinding.$name")
            val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            assertNotNull(name, type.getMethod("getRoot").invoke(binding) as View)
        }
        assert(names.size == 30)
    }
}
