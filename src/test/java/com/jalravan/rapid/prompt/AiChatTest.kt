package com.jalravan.rapid.prompt

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.SpTools
import com.jalravan.rapid.prompt.ui.windowpages.AiChatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AiChatTest {
    private val question = "How does a virtual private network keep my browsing private on public wifi?"
    private val answer = "You asked: \"$question\". It has 12 distinct words; the key ones are browsing, virtual, private."

    private lateinit var chat: AiChatActivity

    /** Every text the last chat row is given, in order; onText may act on each. */
    private fun rowTexts(onText: (String) -> Unit = {}): List<String> {
        val texts = ArrayList<String>()
        val list = chat.findViewById<RecyclerView>(R.id.recyclerView)!!
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                val row = adapter.createViewHolder(list, adapter.getItemViewType(positionStart))
                adapter.bindViewHolder(row, positionStart)
                val text = row.itemView.findViewById<TextView>(R.id.content)!!.text.toString()
                texts.add(text)
                onText(text)
            }
        })
        return texts
    }

    private fun open(count: Int = 0) {
        Host.prepare()
        repeat(count) { SpTools.incrementAiCount() }
        Host.connect()
        Host.report()
        chat = Robolectric.buildActivity(AiChatActivity::class.java).setup().get()
    }

    private fun ask(text: String) {
        chat.findViewById<EditText>(R.id.question)!!.setText(text)
        chat.findViewById<View>(R.id.send)!!.performClick()
    }

    @Test
    fun theAnswerIsTypedOutFiftyCharactersAtATimeAndShownWhole() {
        open()
        val texts = rowTexts()
        ask(question)
        Host.until { answer in texts }
        val typed = (50 until answer.length step 50).map { answer.take(it) } + answer
        assertEquals(typed, texts.filter { it.startsWith("You") }.distinct())
        assertEquals(1, SpTools.aiCountToday())
    }

    @Test
    fun stopKeepsWhatIsShownAndTheTenthQuestionIsTheLast() {
        open(9)
        var stopped = false
        val texts = rowTexts { if (it.length == 50 && !stopped) { stopped = true; chat.findViewById<View>(R.id.aiStop)!!.performClick() } }
        ask(question)
        Host.until { answer.take(50) in texts }
        Host.run(1000)
        assertEquals(answer.take(50), texts.last())
        ask("one more")
        Host.run(200)
        assertEquals("Sorry, the number of conversations today is limited.", texts.last())
    }
}
