/*
 * Runs a chat screen where each question is checked against a daily limit of ten, answered through
 * RequestTools, and its reply typed out into the last list item. The list of ChatPerson items in
 * messages is shared by the send button, the retry click, the stop button and the handler loop.
 * Each of them changes the last item or adds or removes at the end, then notifies the adapter at
 * that index. fetchAnswer appends an empty placeholder before requesting, so onNext, onError and
 * handleMessage all write into messages.last(). A native ad is shown above the chat, and the root
 * view's bottom padding follows the keyboard height.
 */
package com.jalravan.rapid.prompt.ui.windowpages

import ads.AdPreloader
import android.graphics.Rect
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalravan.rapid.prompt.databinding.ActivityAiChatBinding
import com.jalravan.rapid.prompt.request.RequestTools
import com.jalravan.rapid.prompt.request.g.ChatPerson
import com.jalravan.rapid.prompt.ui.adapter.ChatAdapter
import com.jalravan.rapid.prompt.ui.base.BaseActivity
import com.jalravan.rapid.prompt.ui.views.MainWithPiccolo
import talnenor.dialogs.ConnectTipDialog
import util.StatusBarUtils
import handler.ActivityHandler
import ads.revenue.AbstractObserver
import ads.revenue.AdCallback
import callback.OnItemClickListener
import ads.nativead.NativeAd
import app.config.NetworkType
import app.prefs.SpTools

/**
 * Also listens to global layouts of the window's decor view, registered in onCreate and removed in
 * onDestroy.
 */
class AiChatActivity : BaseActivity(),
    ViewTreeObserver.OnGlobalLayoutListener {

    private lateinit var binding: ActivityAiChatBinding
    private var adapter: ChatAdapter? = null
    private var nativeAd: NativeAd? = null
    private var decorView: View? = null

    /**
     * Chat items in display order; it is handed to ChatAdapter, and each change here is followed
     * by a notify call at the changed index.
     */
    private val messages = ArrayList<ChatPerson>()
    private var layoutManager: LinearLayoutManager? = null
    /**
     * fullText holds the whole reply from the latest onNext and revealIndex how many of its
     * characters are shown; both are reset only in onNext.
     */
    private var fullText: String? = null
    private var revealIndex = 0

    /**
     * Questions allowed per day; aiCountToday() is compared with it before greeting, sending and
     * retrying, and fetchAnswer raises the count.
     */
    private var dailyLimit = 10

    /**
     * Created in the ad's onShow and null until then, so onLoaded binds the ad only if onShow has
     * already run.
     */
    private var piccoloView: MainWithPiccolo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupPiccolo()

        binding.back.setOnClickListener {
            finish()
        }

        // The typing loop in handleMessage runs on delayed what-0 messages posted to this handler;
        // send and stop remove pending ones to end it.
        handler = ActivityHandler(this)
        decorView = window.decorView
        decorView!!.viewTreeObserver.addOnGlobalLayoutListener(this)

        layoutManager = LinearLayoutManager(this)
        // Stacking from the end keeps a short chat at the bottom, next to the input.
        layoutManager?.stackFromEnd = true
        layoutManager?.isSmoothScrollbarEnabled = true

        // Change animations are turned off below because each typing tick calls notifyItemChanged
        // on the same row every 200 ms.
        binding.recyclerView.layoutManager = layoutManager
        (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false

        // The first item is a greeting when fewer than ten questions were asked today, otherwise
        // the limit notice; both are type 0 with state -1.
        if (SpTools.aiCountToday() < dailyLimit) {
            messages.add(
                ChatPerson(
                    "1. Welcome to AI Assistant\n" +
                            "2. You can ask me some questions\n" +
                            "3. Looking forward to our conversation",
                    0,
                    -1
                )
            )
        } else {
            messages.add(
                ChatPerson(
                    "Sorry, the number of conversations today is limited.",
                    0,
                    -1
                )
            )
        }

        adapter = ChatAdapter(this, messages, object : OnItemClickListener {

            // The position argument is not read; the code acts on the last item only and takes the
            // item before it as the question, whose restore text is sent again.
            override fun onItemClick(position: Int) {
                if (SpTools.aiCountToday() < dailyLimit) {
                    // Drop the failed answer and ask the previous question again
                    messages.removeAt(messages.lastIndex)
                    // After removal the size equals the removed index, e.g. four items drop index
                    // 3 and leave size 3.
                    adapter?.notifyItemRemoved(messages.size)
                    fetchAnswer(messages.last().restore)
                } else {
                    // Over the limit, no retry happens: the last item is set to state -1 and a
                    // limit notice is appended.
                    messages.last().state = -1
                    adapter?.notifyItemChanged(messages.size - 1)
                    messages.add(
                        ChatPerson(
                            "Sorry, the number of conversations today is limited.",
                            0,
                            -1
                        )
                    )
                    adapter?.notifyItemInserted(messages.size - 1)
                    layoutManager?.scrollToPositionWithOffset(
                        adapter!!
                            .itemCount - 1, Int.MIN_VALUE
                    )
                }
            }
        })
        binding.recyclerView.adapter = adapter

        binding.send.setOnClickListener {
            // Sending needs NetworkType.state to equal 12; any other value opens the connect
            // dialog, whose confirm posts to_connect.
            if (NetworkType.state == 12) {
                if (SpTools.aiCountToday() < dailyLimit) {
                    // Empty input is ignored without any notice.
                    if (binding.question.text.isNotEmpty()) {
                        // Typing of an earlier reply ends here, and the current last item is set
                        // to state -1 before the question is appended after it.
                        handler?.removeMessages(0)
                        messages.last().state = -1
                        adapter?.notifyItemChanged(messages.size - 1)
                        val question = binding.question.text.toString()
                        // User questions are type 1 with state 0; fetchAnswer then appends the
                        // reply placeholder after it.
                        messages.add(ChatPerson(question, 1, 0))
                        adapter?.notifyItemInserted(messages.size - 1)
                        layoutManager?.scrollToPositionWithOffset(
                            adapter!!
                                .itemCount - 1, Int.MIN_VALUE
                        )
                        binding.question.setText("")
                        fetchAnswer(question)
                    }
                } else {
                    messages.last().state = -1
                    adapter?.notifyItemChanged(messages.size - 1)
                    messages.add(
                        ChatPerson(
                            "Sorry, the number of conversations today is limited.",
                            0,
                            -1
                        )
                    )
                    adapter?.notifyItemInserted(messages.size - 1)
                    layoutManager?.scrollToPositionWithOffset(
                        adapter!!
                            .itemCount - 1, Int.MIN_VALUE
                    )
                }
            } else {
                ConnectTipDialog(this, ConnectTracker()).show()
            }
        }

        // Stopping ends the typing loop where it stands: the last item keeps the text revealed so
        // far and gets state 1, the same state a finished reply gets.
        binding.aiStop.setOnClickListener {
            handler?.removeMessages(0)
            messages.last().state = 1
            binding.aiStop.visibility = View.GONE
            adapter?.notifyItemChanged(messages.size - 1)
            layoutManager?.scrollToPositionWithOffset(
                adapter!!
                    .itemCount - 1, Int.MIN_VALUE
            )
        }
    }

    override fun onDestroy() {
        nativeAd?.destroyAd()
        nativeAd = null
        decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        super.onDestroy()
    }

    override fun onGlobalLayout() {
        decorView?.let {
            val rect = Rect()
            it.getWindowVisibleDisplayFrame(rect)
            val screenHeight = it.context.resources.displayMetrics.heightPixels
            // The height hidden below the visible frame is treated as the keyboard and is 0 when
            // it is closed. For example, a 2400 px screen with a visible frame ending at 1500 px
            // gives 900 px of bottom padding.
            val keyboardHeight = screenHeight - rect.bottom
            // A nonzero height pads the root by the keyboard; padding is set only when it differs,
            // since setPadding requests a new layout that fires this listener again.
            if (keyboardHeight != 0) {
                if (binding.root.paddingBottom != keyboardHeight) {
                    binding.root.setPadding(
                        0, StatusBarUtils
                            .getStatusBarHeight(this), 0, keyboardHeight
                    )
                }
            } else {
                if (binding.root.paddingBottom != 0) {
                    binding.root.setPadding(
                        0, StatusBarUtils
                            .getStatusBarHeight(this), 0, 0
                    )
                }
            }
        }
    }

    private fun setupPiccolo() {
        // The callback below shows the ad area and creates the view in onShow, binds a loaded ad
        // in onLoaded, and hides the area on a null ad or failure.
        AdPreloader.showAdAndPreload(
            this,
            137,
            false,
            object : AdCallback() {
                override fun onLoaded(ad: NativeAd?) {
                    if (ad == null) {
                        binding.topNativeLayout.visibility = View
                            .GONE
                    } else {
                        // A newer ad replaces the stored one, which is destroyed first; the last
                        // stored ad is destroyed in onDestroy.
                        nativeAd?.destroyAd()
                        nativeAd = ad
                        piccoloView?.bindNativeAd(nativeAd!!)
                    }
                }

                override fun isActive(): Boolean {
                    return !this@AiChatActivity.isFinishing
                }

                override fun onShow() {
                    binding.frameNative.removeAllViews()
                    binding.topNativeLayout.visibility = View
                        .VISIBLE
                    piccoloView = MainWithPiccolo(this@AiChatActivity)
                    binding.frameNative.addView(piccoloView)
                }

                override fun onFailed() {
                    binding.topNativeLayout.visibility = View
                        .GONE
                }
            }
        )
    }

    // Reveals the reply 50 characters at a time
    override fun handleMessage(msg: Message) {
        // Each tick reveals 50 more characters and reschedules itself 200 ms later until the text
        // is used up; a 120-character reply shows 50, then 100, then is clamped to 120 with state
        // 1, three ticks ending about 600 ms after onNext.
        when (msg.what) {
            0 -> {
                // The first tick marks the placeholder as in progress and shows the stop button.
                if (revealIndex == 0) {
                    messages.last().state = -1
                    binding.aiStop.visibility = View.VISIBLE
                }
                revealIndex += 50
                if (revealIndex < fullText!!.length) {
                    handler?.sendEmptyMessageDelayed(0, 200)
                } else {
                    revealIndex = fullText!!.length
                    messages.last().state = 1
                    binding.aiStop.visibility = View.GONE
                }
                // Typing always writes to whichever message is last.
                messages.last().restore = fullText?.substring(0, revealIndex).toString()
                adapter?.notifyItemChanged(messages.size - 1)
                layoutManager?.scrollToPositionWithOffset(
                    adapter!!
                        .itemCount - 1, Int.MIN_VALUE
                )
            }
        }
    }

    private fun fetchAnswer(question: String) {
        // The count rises before the request, so failed answers and retries count toward the daily
        // limit too.
        SpTools.incrementAiCount()
        // This empty type-0 placeholder becomes the last item that the typing loop or onError
        // fills in.
        messages.add(ChatPerson("", 0, 0))
        adapter?.notifyItemInserted(messages.size - 1)
        layoutManager?.scrollToPositionWithOffset(
            adapter!!
                .itemCount - 1, Int.MIN_VALUE
        )
        RequestTools.requestChatPerson(
            question,
            object : AbstractObserver<ChatPerson>() {
                // The reply is not shown here; it is stored and revealed by handleMessage starting
                // from index 0.
                override fun onNext(value: ChatPerson) {
                    fullText = value.restore
                    revealIndex = 0
                    handler?.sendEmptyMessageDelayed(0, 200)
                }

                override fun onError(e: Throwable) {
                    // A failure fills the placeholder with an error text and state 1; the retry
                    // path in onItemClick removes this item before asking again.
                    messages.last().state = 1
                    messages.last().restore = "error, please try again"
                    adapter?.notifyItemChanged(messages.size - 1)
                    layoutManager?.scrollToPositionWithOffset(
                        adapter!!
                            .itemCount - 1, Int.MIN_VALUE
                    )
                }
            }
        )
    }
}
