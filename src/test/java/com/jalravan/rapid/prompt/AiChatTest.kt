/*
 * Opens the AI chat page after a connect and a report, asks questions through the question field
 * and the send button, and records every row text the RecyclerView adapter inserts or changes. It
 * checks that an answer is typed out in 50-character steps and then shown whole, that a new
 * question cuts the running answer short, and that stop freezes the text shown. It also checks
 * that, with nine questions already counted today, the tenth question is answered and the one
 * after it is refused.
 */
package com.jalravan.rapid.prompt

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.SpTools
import com.jalravan.rapid.prompt.ui.windowpages.AiChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AiChatTest {
    /**
     * The answer is the exact reply the page must end up showing for question, and its length
     * decides how many 50-character steps appear.
     */
    private val question = "How does a virtual private network keep my browsing private on public wifi?"
    private val answer = "You asked: \"$question\". It has 12 distinct words; the key ones are browsing, virtual, private."

    /**
     * Set by open and read by rowTexts and ask, so open must run before either of them.
     */
    private lateinit var chat: AiChatActivity
    /** The texts of the rows the chat reports as inserted, in order. */
    private val inserted = ArrayList<String>()

    /** Every text a changed chat row is given, in order; onText may act on each. */
    private fun rowTexts(onText: (String) -> Unit = {}): List<String> {
        val texts = ArrayList<String>()
        val list = chat.findViewById<RecyclerView>(R.id.recyclerView)!!
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Creates and binds a fresh view holder for the position and reads its content TextView.
        // The text therefore reflects the adapter's data at the moment of the notification, not
        // whatever rows happen to be on screen.
        fun text(position: Int): String {
            val row = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(row, position)
            return row.itemView.findViewById<TextView>(R.id.content)!!.text.toString()
        }
        // Each call registers one more observer, so the tests call rowTexts once per page. Only
        // positionStart is read, which assumes rows change one at a time. Inserted rows go to the
        // shared inserted field.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                val text = text(positionStart)
                texts.add(text)
                onText(text)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                inserted.add(text(positionStart))
            }
        })
        return texts
    }

    /**
     * count increments today's AI question count before the page opens, so open(9) leaves exactly
     * one question below the limit.
     */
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
        // These are the prefixes of length 50, 100, and so on below the answer's length, followed
        // by the whole answer. An answer of 120 characters, for example, gives lengths 50, 100 and
        // 120.
        val typed = (50 until answer.length step 50).map { answer.take(it) } + answer
        // Rows starting with "You" are the answer rows. distinct removes repeated notifications
        // that carry the same text.
        assertEquals(typed, texts.filter { it.startsWith("You") }.distinct())
        // The question row is inserted first, then a "waiting..." row that is later changed into
        // the answer.
        assertEquals(listOf(question, "waiting..."), inserted)
        assertEquals(1, SpTools.aiCountToday())
    }

    @Test
    fun aNewQuestionEndsTheTypingOfTheLastAnswer() {
        open()
        var asked = false
        // When the first answer reaches its 50-character step, the second question is asked
        // exactly once.
        val texts = rowTexts { if (it == answer.take(50) && !asked) { asked = true; ask("and on mobile data?") } }
        ask(question)
        // Waits until the second answer has begun and the stop button is hidden, then runs 400 ms
        // more so that nothing further changes.
        Host.until { asked && texts.last() != answer.take(50) && chat.findViewById<View>(R.id.aiStop)!!.visibility == View.GONE }
        Host.run(400)
        val second = texts.last()
        assertTrue(second, second.startsWith("You asked: \"and on mobile data?\""))
        val typed = (50 until second.length step 50).map { second.take(it) } + second
        // Expects the first answer's 50-character step twice, with no longer step of it, followed
        // by every step of the second answer.
        assertEquals(listOf(answer.take(50), answer.take(50)) + typed, texts.dropWhile { !it.startsWith("You") })
    }

    @Test
    fun stopKeepsWhatIsShownAndTheTenthQuestionIsTheLast() {
        open(9)
        var stopped = false
        // The first time a row reaches exactly 50 characters, stop is tapped.
        val texts = rowTexts { if (it.length == 50 && !stopped) { stopped = true; chat.findViewById<View>(R.id.aiStop)!!.performClick() } }
        ask(question)
        Host.until { answer.take(50) in texts }
        // A further second passes with no more typing, so the last text is still the 50-character
        // prefix.
        Host.run(1000)
        assertEquals(answer.take(50), texts.last())
        ask("one more")
        Host.run(200)
        // The question after the tenth is answered by an inserted row holding the limit message.
        assertEquals("Sorry, the number of conversations today is limited.", inserted.last())
    }
}
