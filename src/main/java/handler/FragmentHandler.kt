/*
 * A message that arrives after the fragment has been collected, or while it is not added, is
 * dropped. A detached fragment that is added again receives later messages, because the weak
 * reference is kept.
 */
package handler

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.jalravan.rapid.prompt.ui.base.BaseFragment
import java.lang.ref.WeakReference

/**
 * Main-looper handler that forwards each message to its fragment while the fragment is added; it
 * holds the fragment only weakly.
 */
class FragmentHandler(fragment: BaseFragment) : Handler(Looper.getMainLooper()) {
    private val owner = WeakReference(fragment)

    override fun handleMessage(msg: Message) {
        val fragment = owner.get() ?: return
        if (fragment.isAdded) fragment.handleMessage(msg)
    }
}
