/*
 * Exercises ConversationActivity against the stub server: what an opened conversation shows, how
 * its list is laid out, retrying a failed content download, and completing or reopening from the
 * toolbar menu. Tests add messages to the stub store through Acme before opening a screen, then
 * poll the screen with the shared waitFor and compare it with the store. Screens open through
 * LaunchActivity, as a notification tap would. The complete/reopen test starts from the inbox
 * instead, and passes the conversation screen's result back to it by hand with
 * nextStartedActivityForResult and receiveResult.
 */
package com.nordalix.conversations.conversation

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonNull
import com.nordalix.conversations.AppStartTest
import com.nordalix.conversations.ManifestProvidersTestRunner
import com.nordalix.conversations.WithStubs
import com.nordalix.conversations.R
import com.nordalix.conversations.presentation.inbox.ConversationsActivity
import com.nordalix.conversations.presentation.inbox.conversation.ConversationActivity
import com.nordalix.conversations.presentation.inbox.list.ConversationListFragment
import com.nordalix.conversations.repository.data.Conversation
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.Stubs

/** Open a conversation, read it, mark it read, complete or reopen it. */
@RunWith(ManifestProvidersTestRunner::class)
@Config(application = AppStartTest.SignedInApp::class)
class ConversationTest : WithStubs() {

    @Test
    fun openingShowsEveryPartWithTheVisitorAndMarksTheConversationRead() {
        // Vera's conversation already has text, a bot question, downloaded agent text and media; add the rest.
        Acme.addMessage(Acme.VERA_CONVERSATION, Acme.VERA, "email",
            """[{"type":"subject","properties":{"text":"Order A-1001"}},
                {"type":"text","properties":{"text":"The receipt is attached.","html":""}}]""")
        // A form part from the BOT sender; its three responses are expected to appear as the
        // capture-form rows.
        Acme.addMessage(Acme.VERA_CONVERSATION, Acme.BOT, "site",
            """[{"type":"form","properties":{"options":[{"id":"email","type":"email","label":"Email","response":"vera@mail.example"},
                {"id":"name","type":"text","label":"Name","response":"Vera Vance"},{"id":"organization","type":"text","label":"Company","response":"Vance Ltd"}]}}]""")
        // A status update sent as ANN, the signed-in agent, so the test expects it to read "You
        // reopened this conversation".
        Acme.addMessage(Acme.VERA_CONVERSATION, Acme.ANN, "inbox",
            """[{"type":"conversation_update","properties":{"field_":"status","reason":null,"current_value":"open","previous_value":"closed"}}]""")
        // The count starts at 2, which lets the last wait prove that opening the screen marks the
        // conversation read at the server.
        assertEquals(2, Acme.conversation(Acme.VERA_CONVERSATION).agentUnreadCount)

        val screen = openConversation(Acme.VERA_CONVERSATION)
        assertEquals("Vera Vance", screen.findViewById<TextView>(R.id.visitorNameTextView).text.toString())
        // The presence drawable is set asynchronously, so it is awaited rather than asserted.
        waitFor("Vera's presence") { screen.findViewById<android.widget.ImageView>(R.id.visitorPresenceView).drawable != null }
        val expected = listOf(
            "Hello, my order has not arrived.",                      // visitor text
            "What is your order number?", "Order number", "A-1001",  // bot question
            "Let me check order A-1001 for you.",                    // agent text, downloaded
            string(R.string.media_message_open_file),                // visitor media
            "Order A-1001", "The receipt is attached.",              // email subject and body
            "vera@mail.example", "Vera Vance", "Vance Ltd",          // capture form
        )
        var shown = emptyList<String>()
        // rows() binds every adapter item, visible or not, and containsAll ignores order and extra
        // texts such as dates. shown keeps the last snapshot for the prefix checks below.
        waitFor("every part") { shown = rows(screen).flatMap(::texts); shown.containsAll(expected) }
        // These rows carry times or names after a fixed opening, so only their prefixes are
        // compared.
        assertTrue(shown.any { it.startsWith("Conversation began") })
        assertTrue(shown.any { it.startsWith("You reopened this conversation") })
        assertTrue(shown.any { it.startsWith("Sent ") })
        waitFor("the unread count cleared at the server") { Acme.conversation(Acme.VERA_CONVERSATION).agentUnreadCount == 0 }
    }

    @Test
    fun theConversationReadsDownFromItsBeginningToTheNewestMessageAboveTheReplyBar() {
        val screen = openConversation(Acme.XENA_CONVERSATION)
        // The header row is a blank placeholder until the conversation itself has loaded.
        var shown = emptyList<List<String>>()
        // Waits for exactly four visible rows and a filled header, because the header starts as a
        // blank placeholder.
        waitFor("Xena's messages under her header") { shown = screenRows(screen); shown.size == 4 && shown[0].isNotEmpty() }
        assertTrue(shown[0].single().startsWith("Conversation began"))
        assertEquals(listOf("Thanks for the help!"), shown[1])
        assertEquals(1, shown[2].size)   // the visitor message's time row, under it
        assertTrue(shown[3].single().startsWith("You marked this conversation complete"))
        // Child 0 is the row next to the reply bar. Its bottom edge must equal the compose view's
        // top, so no gap is left above the bar.
        val newest = screen.findViewById<RecyclerView>(R.id.conversationsRecyclerView).getChildAt(0)
        assertEquals(top(screen.findViewById(R.id.composeMessage)), top(newest) + newest.height)
    }

    @Test
    fun aFailedDownloadShowsRetryAndRetryLoadsIt() {
        // The part object is edited in place in the store, and the original content is kept so
        // that it can be put back before the retry.
        val part = Stubs.get().store.message(Acme.account, Acme.AGENT_TEXT_MESSAGE).parts[0]
        val content = part.remove("content")
        part.add("content", JsonNull.INSTANCE)   // the content server answers 404

        val screen = openConversation(Acme.VERA_CONVERSATION)
        // Waits on the view model's message types, which flag the failed part, before looking for
        // the error row.
        waitFor("the download error") { screen.viewModel.getMessageTypes().any { it.isErrorLoadingMessage } }
        val failed = rows(screen).first { string(R.string.error_loading_message) in texts(it) }
        assertTrue(string(R.string.retry_loading_messages) in rows(screen).flatMap(::texts))

        // The content is restored before the click, so the retry's download succeeds.
        part.add("content", content)
        // Clicking the failed message's bubble is what starts the new download.
        failed.findViewById<View>(R.id.bubbleView).performClick()
        waitFor("the downloaded text") { "Let me check order A-1001 for you." in rows(screen).flatMap(::texts) }
        assertFalse(screen.viewModel.getMessageTypes().any { it.isErrorLoadingMessage })
    }

    @Test
    fun completeAndReopenTellTheInboxTheStatusThatWasSet() {
        val inbox = launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ConversationsActivity::class.java)

        // Complete: tap Vera's row in the Assigned tab.
        var row: View? = null
        waitFor("Vera's row") { row = findText(inbox.window.decorView, "Vera Vance"); row != null }
        // Climbs from the matching TextView to the direct child of the RecyclerView, the row view
        // that takes the click.
        while (row!!.parent !is RecyclerView) row = row!!.parent as View
        row!!.performClick()
        markAndReturn(inbox, R.id.complete_conversation, Acme.VERA_CONVERSATION, "closed", R.string.conversation_marked_complete)

        // Reopen: the list shows open conversations only, so run its row handler for Xena's closed one.
        val list = inbox.supportFragmentManager.fragments.filterIsInstance<ConversationListFragment>().first()
        // Calls the private method by reflection with the conversation id. Renaming it or changing
        // its parameter makes this lookup throw NoSuchMethodException.
        ConversationListFragment::class.java.getDeclaredMethod("launchConversationDetails", String::class.java)
            .apply { isAccessible = true }.invoke(list, Acme.XENA_CONVERSATION)
        markAndReturn(inbox, R.id.reopen_conversation, Acme.XENA_CONVERSATION, "open", R.string.conversation_marked_open)
    }

    private fun markAndReturn(inbox: ConversationsActivity, menuItem: Int, id: String, status: String, snackbar: Int) {
        // Both paths start the conversation screen for a result. The request code checked here is
        // also used to hand the result back at the end.
        val started = shadowOf(inbox).nextStartedActivityForResult
        assertEquals(2, started.requestCode)
        val screen = Robolectric.buildActivity(ConversationActivity::class.java, started.intent).setup().get()
        // The menu is only checked after the status has loaded, and the item is then awaited until
        // it is visible.
        waitFor("the status") { screen.viewModel.state.value?.conversationStatus !is Conversation.Status.Unknown }
        val menu = screen.findViewById<Toolbar>(R.id.toolbar).menu
        waitFor("the menu item") { menu.findItem(menuItem)?.isVisible == true }
        menu.performIdentifierAction(menuItem, 0)
        // On a device the result leaves with finish() and a later setResult no longer counts: run the
        // main looper a task at a time and take the result as the screen finishes.
        val main = shadowOf(Looper.getMainLooper())
        // One main-looper task at a time, so the loop stops as soon as finish() runs. Sleeping
        // while idle lets the background request complete; the limit is 60 seconds.
        val deadline = System.currentTimeMillis() + 60_000
        while (!screen.isFinishing) {
            assertTrue("timed out waiting for the screen to close", System.currentTimeMillis() < deadline)
            if (main.isIdle) Thread.sleep(10) else main.runOneTask()
        }
        // Result code and intent are read once the screen is finishing, then given to the inbox as
        // Android would deliver them.
        val resultCode = shadowOf(screen).resultCode
        val result = shadowOf(screen).resultIntent
        assertEquals(status, Acme.conversation(id).status)
        shadowOf(inbox).receiveResult(started.intent, resultCode, result)
        waitFor("the snackbar") { string(snackbar) in Host.visibleTexts(inbox) }
        // As a user reads it: the next message then does not wait in the queue behind this one.
        waitFor("the snackbar to go") { string(snackbar) !in Host.visibleTexts(inbox) }
    }

    /**
     * Depth-first search that returns the first shown TextView whose text equals the target
     * exactly, or null.
     */
    private fun findText(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.isShown && it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
