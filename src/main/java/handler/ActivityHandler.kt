/*
 * A message that arrives after the activity has been collected or destroyed is dropped silently,
 * so BaseActivity.handleMessage runs only on the main thread for a live page. A page that is
 * finishing but not yet destroyed still receives messages.
 */
package handler

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.jalravan.rapid.prompt.ui.base.BaseActivity
import java.lang.ref.WeakReference

/**
 * Main-looper handler that forwards each message to its activity while that activity is alive; it
 * holds the activity only weakly.
 */
class ActivityHandler(activity: BaseActivity) : Handler(Looper.getMainLooper()) {
    private val owner = WeakReference(activity)

    override fun handleMessage(msg: Message) {
        val activity = owner.get() ?: return
        if (!activity.isDestroyed) activity.handleMessage(msg)
    }
}
