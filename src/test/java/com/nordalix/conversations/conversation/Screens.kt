package com.nordalix.conversations.conversation

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.nordalix.conversations.R
import com.nordalix.conversations.presentation.inbox.conversation.ConversationActivity
import com.nordalix.conversations.presentation.launch.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubs.DataStore
import stubs.Stubs

/** Ids of stubs/data.json (account acme, signed in as ann). */
object Acme {
    const val VERA_CONVERSATION = "c0000000-0000-4000-8000-000000000001"
    const val XENA_CONVERSATION = "c0000000-0000-4000-8000-000000000003"
    const val YURI_CONVERSATION = "c0000000-0000-4000-8000-000000000004"
    const val ANN = "a0000000-0000-4000-8000-000000000042"
    const val VERA = "f0000000-0000-4000-8000-000000000001"
    const val XENA = "f0000000-0000-4000-8000-000000000003"
    const val BOT = "b0000000-0000-4000-8000-000000000001"
    const val AGENT_TEXT_MESSAGE = "e0000000-0000-4000-8000-000000000003"

    val account: DataStore.Account get() = Stubs.get().account("acme")
    fun conversation(id: String): DataStore.Conversation = Stubs.get().store.conversation(account, id)
    fun messages(id: String): List<DataStore.Message> = Stubs.get().store.messages(account, id)

    /** A message written on the server side; [parts] is the JSON array of its parts. */
    fun addMessage(conversation: String, sender: String, source: String, parts: String) {
        Stubs.get().store.addMessage(account, conversation(conversation), null, sender, source, "inbox",
            JsonParser.parseString(parts).asJsonArray.map { it as JsonObject })
    }
}

/** Runs the main looper until [done] holds (background work runs meanwhile). */
fun waitFor(what: String, seconds: Int = 60, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + seconds * 1000L
    while (!done()) {
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))   // the clock moves too: animations, delays
        Thread.sleep(50)
    }
}

/** Starts LaunchActivity with [intent] and then the screen it routes to, which must be a [type]. */
fun <T : Activity> launch(intent: Intent, type: Class<T>): T {
    val app = RuntimeEnvironment.getApplication()
    Robolectric.buildActivity(LaunchActivity::class.java, intent.setClass(app, LaunchActivity::class.java)).setup()
    var next: Intent? = null
    waitFor("LaunchActivity to route") { next = shadowOf(app).nextStartedActivity; next != null }
    assertEquals(type.name, next!!.component!!.className)
    return Robolectric.buildActivity(type, next).setup().get()
}

/** Opens a conversation the way a tapped notification does: LaunchActivity with extra conversationID. */
fun openConversation(id: String): ConversationActivity {
    val activity = launch(Intent().putExtra("conversationID", id), ConversationActivity::class.java)
    waitFor("the conversation header") { activity.viewModel.state.value?.conversationTitle?.isNotEmpty() == true }
    return activity
}

/** Starts the activity the app asked for last (as Android would). */
fun <T : Activity> startNext(from: Activity, type: Class<T>): T {
    val next = shadowOf(from).nextStartedActivity
    return Robolectric.buildActivity(type, next).setup().get()
}

/** Each row of the conversation list as the app's adapter creates and binds it. */
fun rows(activity: ConversationActivity): List<View> {
    val list = activity.findViewById<RecyclerView>(R.id.conversationsRecyclerView)
    val adapter = list.adapter!!
    return (0 until adapter.itemCount).map { position ->
        adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
    }
}

/** The texts of the conversation's rows that show on the screen, from the top of the screen down. */
fun screenRows(activity: ConversationActivity): List<List<String>> {
    val list = activity.findViewById<RecyclerView>(R.id.conversationsRecyclerView)
    val shown = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.getGlobalVisibleRect(Rect()) }
    return shown.sortedBy { top(it) }.map(::texts)
}

fun top(view: View): Int = IntArray(2).also { view.getLocationOnScreen(it) }[1]

fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun string(id: Int): String = RuntimeEnvironment.getApplication().getString(id)
