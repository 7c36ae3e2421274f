/*
 * Runs a chat screen in which typed questions are appended to a message list shown in a
 * RecyclerView, and each reply fetched through RequestTools is revealed a little at a time. The
 * send button calls requestReply, which counts the request against the daily limit and appends an
 * empty placeholder. The observer's onNext stores fullText and schedules a what=0 tick, and
 * handleMessage then grows the placeholder's text every 200 ms. The code assumes the reply being
 * filled is always the last item of messages. The stop button cancels pending ticks, and a global
 * layout listener pads the view for the soft keyboard.
 */
package com.jalravan.rapid.prompt.ui.tabs

import android.graphics.Rect
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalravan.rapid.prompt.databinding.FragmentAiChatBinding
import com.jalravan.rapid.prompt.request.RequestTools
import com.jalravan.rapid.prompt.request.g.ChatPerson
import com.jalravan.rapid.prompt.ui.adapter.ChatAdapter
import com.jalravan.rapid.prompt.ui.base.BaseFragment
import talnenor.dialogs.ConnectTipDialog
import bus.MessageBus
import handler.FragmentHandler
import ads.revenue.AbstractObserver
import callback.OnItemClickListener
import ads.revenue.TipListener
import app.config.NetworkType
import app.prefs.SpTools
import util.UiUtils

class AiChatFragment : BaseFragment(), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The whole reply from the latest onNext. handleMessage reads it with !!, so a what=0 tick
     * must not run before onNext has set it.
     */
    private var fullText: String? = null

    /**
     * Compared with SpTools.aiCountToday() before each request; requestReply raises that count.
     */
    private var dailyLimit = 10

    /**
     * How many characters of fullText are shown. A value of 0 marks the first tick of a new reply.
     */
    private var revealIndex = 0

    private var layoutManager: LinearLayoutManager? = null

    private var adapter: ChatAdapter? = null

    private var decorView: View? = null

    private lateinit var page: FragmentAiChatBinding

    /**
     * The same list is handed to ChatAdapter, so each change here is followed by the matching
     * notify call with an index into it.
     */
    private val messages = arrayListOf<ChatPerson>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = FragmentHandler(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        page = FragmentAiChatBinding.inflate(layoutInflater, container, false)
        decorView = requireActivity().window.decorView
        decorView!!.viewTreeObserver.addOnGlobalLayoutListener(this)

        layoutManager = LinearLayoutManager(requireContext())
        layoutManager?.isSmoothScrollbarEnabled = true
        // Anchors items to the bottom, so a short chat sits next to the input field.
        layoutManager?.stackFromEnd = true
        page.recyclerView.layoutManager = layoutManager
        (page.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        // The opening message depends on whether today's count is already at the limit of 10.
        // A view made again for the same fragment keeps the messages it has.
        if (messages.isEmpty()) {
            if (SpTools.aiCountToday() < dailyLimit) {
                messages.add(ChatPerson("Hello, I am your personal AI assistant. How can I help you?", 0, -1))
            } else {
                messages.add(ChatPerson("Sorry, the number of conversations today is limited.", 0, -1))
            }
        }
        // Retry path: under the limit, it drops the last item and requests again with the restore
        // text of the item that is now last. For [greeting, question, error], it removes index 2
        // and resends from the question. Over the limit, it freezes the last item and appends the
        // limit notice instead.
        object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                if (SpTools.aiCountToday() < dailyLimit) {
                    messages.removeAt(messages.lastIndex)
                    // After the removal, size equals the index of the removed item.
                    adapter?.notifyItemRemoved(messages.size)
                    requestReply(messages.last().restore)
                } else {
                    messages.last().state = -1
                    adapter?.notifyItemChanged(messages.size - 1)
                    messages.add(ChatPerson("Sorry, the number of conversations today is limited.", 0, -1))
                    adapter?.notifyItemInserted(messages.size - 1)

                    layoutManager?.scrollToPositionWithOffset(adapter!!.itemCount - 1, Int.MIN_VALUE)
                }
            }
        }.also {
            adapter = ChatAdapter(requireContext(), messages, it)
        }
        page.recyclerView.adapter = adapter

        page.send.setOnClickListener {
            // Sending is allowed only when NetworkType.state is 12; otherwise the connect dialog
            // is shown.
            if (NetworkType.state == 12) {
                if (SpTools.aiCountToday() < dailyLimit) {
                    // With an empty input nothing happens and no daily count is used.
                    if (page.question.text.isNotEmpty()) {
                        val question = page.question.text.toString()
                        // Typing of an earlier reply ends here.
                        handler?.removeMessages(0)
                        // The previous last item, which may be a reply just cut off by
                        // removeMessages, gets state -1 before the question is appended after it.
                        messages.last().state = -1
                        adapter?.notifyItemChanged(messages.size - 1)
                        messages.add(ChatPerson(question, 1, 0))
                        adapter?.notifyItemInserted(messages.size - 1)
                        layoutManager?.scrollToPositionWithOffset(adapter!!.itemCount - 1, Int.MIN_VALUE)
                        page.question.setText("")
                        requestReply(question)
                    }
                } else {
                    messages.last().state = -1
                    adapter?.notifyItemChanged(messages.size - 1)
                    messages.add(ChatPerson("Sorry, the number of conversations today is limited.", 0, -1))
                    adapter?.notifyItemInserted(messages.size - 1)

                    layoutManager?.scrollToPositionWithOffset(adapter!!.itemCount - 1, Int.MIN_VALUE)
                }
            } else {
                ConnectTipDialog(requireContext(), ConnectListener()).show()
            }
        }

        // Stop gives the last item state 1, the value handleMessage sets on a fully shown reply,
        // so the cut-off reply keeps the text revealed so far. revealIndex stays as it is until
        // the next onNext resets it.
        page.aiStop.setOnClickListener {
            handler?.removeMessages(0)
            messages.last().state = 1
            page.aiStop.visibility = View.GONE
            adapter?.notifyItemChanged(messages.size - 1)
            layoutManager?.scrollToPositionWithOffset(adapter!!.itemCount - 1, Int.MIN_VALUE)
        }

        return page.root
    }

    override fun onDestroyView() {
        // The listener sits on the activity's decor view, which outlives this fragment's view, so
        // it is removed with the view that onCreateView added it for.
        decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        super.onDestroyView()
    }

    // Pads the root view by the height covered by the soft keyboard
    override fun onGlobalLayout() {
        decorView?.let { root ->
            val rect = Rect()
            root.getWindowVisibleDisplayFrame(rect)
            // The part of the screen below the visible frame counts as covered. On a 2400 px
            // screen with a frame ending at 1500 px, the root gets 900 px minus 80 dp of bottom
            // padding.
            val keyboardHeight = root.context.resources.displayMetrics.heightPixels - rect.bottom
            if (keyboardHeight != 0) {
                // Comparing first avoids calling setPadding again with the same value on every
                // global layout callback.
                if (page.root.paddingBottom != keyboardHeight - UiUtils.dpToPx(80)) {
                    page.root.setPadding(0, 0, 0, keyboardHeight - UiUtils.dpToPx(80))
                }
            } else {
                if (page.root.paddingBottom != 0) {
                    page.root.setPadding(0, 0, 0, 0)
                }
            }
        }
    }

    // Reveals the reply 50 characters at a time
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            0 -> {
                // The first tick of a reply sets state -1 on the placeholder and shows the stop
                // button.
                if (revealIndex == 0) {
                    messages.last().state = -1
                    page.aiStop.visibility = View.VISIBLE
                }
                // A 120-character reply shows 50, then 100; on the third tick 150 is not below
                // 120, so the index is clamped to 120, the state becomes 1 and stop is hidden.
                revealIndex += 50
                if (revealIndex < fullText!!.length) {
                    handler?.sendEmptyMessageDelayed(0, 200)
                } else {
                    revealIndex = fullText!!.length
                    messages.last().state = 1
                    page.aiStop.visibility = View.GONE
                }
                // The clamp above keeps the end index within fullText.
                messages.last().restore = fullText?.substring(0, revealIndex).toString()
                adapter?.notifyItemChanged(messages.size - 1)
                layoutManager?.scrollToPositionWithOffset(adapter!!.itemCount - 1, Int.MIN_VALUE)
            }
        }
    }

    /**
     * The count is raised before the request is made, so a failed request still uses one of the
     * day's turns. The empty placeholder added here is what onNext and onError later fill.
     */
    private fun requestReply(content: String) {
        SpTools.incrementAiCount()
        messages.add(ChatPerson("", 0, 0))
        adapter?.notifyItemInserted(messages.size - 1)

        layoutManager?.scrollToPositionWithOffset(adapter!!.itemCount - 1, Int.MIN_VALUE)
        RequestTools.requestChatPerson(content, object : AbstractObserver<ChatPerson>() {
            override fun onNext(value: ChatPerson) {
                fullText = value.restore
                revealIndex = 0
                // The first tick comes 200 ms after the reply arrives.
                handler?.sendEmptyMessageDelayed(0, 200)
            }

            override fun onError(e: Throwable) {
                // The error text goes into the placeholder with state 1, the same finished state
                // as a fully shown reply.
                messages.last().state = 1
                messages.last().restore = "error, please try again"
                adapter?.notifyItemChanged(messages.size - 1)
                layoutManager?.scrollToPositionWithOffset(adapter!!.itemCount - 1, Int.MIN_VALUE)
            }
        })
    }

    /**
     * Confirming posts an empty payload under "to_connect" on the default MessageBus; cancelling
     * does nothing.
     */
    class ConnectListener : TipListener {
        override fun onCancel() {

        }

        override fun onConfirm() {
            MessageBus.getDefault().post("", "to_connect")
        }
    }

    companion object {

        @JvmStatic
        fun newInstance() = AiChatFragment()
    }
}
