/*
 * Checks the inbox against the stub data: which conversations each tab lists and in what order,
 * the open/all filter also across a recreated filter screen, and the retry offered when a
 * message's content cannot be fetched. Each test changes the stub store first, then launches
 * through LaunchActivity with Host.run until the inbox is up, and polls the tabs with its own
 * waitFor. Tabs are found as fragments tagged "f" plus the tab index, and rows are read from their
 * laid-out lists. The filter screen is started by hand, and its result is delivered to the inbox
 * with receiveResult.
 */
package com.nordalix.conversations.inbox

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.nordalix.conversations.AppStartTest
import com.nordalix.conversations.ManifestProvidersTestRunner
import com.nordalix.conversations.R
import com.nordalix.conversations.WithStubs
import com.nordalix.conversations.presentation.inbox.ConversationsActivity
import com.nordalix.conversations.presentation.launch.LaunchActivity
import com.nordalix.conversations.realtime.Drive
import host.Host
import java.time.Duration
import java.time.Instant
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.DataStore
import stubs.Stubs

/**
 * The inbox the launcher routes a stored session to. Its two tabs list the stub's
 * conversations (assigned to the logged-in agent / unassigned), the filter screen switches them
 * between open and all, and a page whose message content cannot be fetched offers a retry.
 */
@RunWith(ManifestProvidersTestRunner::class)
@Config(application = AppStartTest.SignedInApp::class)
class InboxTest : WithStubs() {

    /**
     * Initialised when each test instance is built, which is after the stubs have started.
     */
    private val stubs = Stubs.get()
    private val acme: DataStore.Account = stubs.account("acme")

    /**
     * Tab indexes, which also form the fragment tags read in rows().
     */
    companion object {
        const val ASSIGNED = 0
        const val UNASSIGNED = 1
    }

    @Test
    fun tabsListOpenConversationsOfTheAgentAndUnassignedOnesUnreadFirstThenNewest() {
        // Bob hands Yuri's conversation to ann: her newest, but read. Walt writes again.
        stubs.store.updateConversation(acme, agent("Bob Baker"), conversationOf("Yuri Young"), null, null, true, agent("Ann Archer"))
        // Gives Walt's unassigned conversation a new visitor message; it is later expected as the
        // row's body text.
        stubs.visitorMessage("acme", conversationOf("Walt West").id, "Is there a discount?")

        val inbox = launchInbox()
        // Vera comes before Yuri although Yuri's conversation changed last, because unread
        // conversations come first.
        waitFor { titles(inbox, ASSIGNED) == listOf("Vera Vance", "Yuri Young") && titles(inbox, UNASSIGNED) == listOf("Walt West") }

        val (vera, yuri) = rows(inbox, ASSIGNED)
        // Vera's newest message is media, so the row shows the generic media text.
        assertEquals(inbox.getString(R.string.conversation_new_media_message), text(vera, R.id.bodyTextView))
        assertTrue(text(vera, R.id.dateTextView).isNotBlank())
        assertNotNull(vera.findViewById<ImageView>(R.id.visitorPresenceView).drawable)
        // Vera has a presence icon and Yuri has none.
        assertNull(yuri.findViewById<ImageView>(R.id.visitorPresenceView).drawable)
        assertEquals("Is there a discount?", text(rows(inbox, UNASSIGNED).single(), R.id.bodyTextView))
    }

    @Test
    fun filterAllShowsClosedConversationsAndOpenHidesThemAgain() {
        val inbox = launchInbox()
        waitFor { titles(inbox, ASSIGNED) == listOf("Vera Vance") }

        chooseFilter(inbox, R.id.filterByAllConversations)
        waitFor { titles(inbox, ASSIGNED) == listOf("Vera Vance", "Xena Xu") }
        val (open, closed) = rows(inbox, ASSIGNED)
        // The open row and the closed row have different background types, which is how closed
        // rows are told apart here.
        assertTrue(open.background is ColorDrawable)
        assertTrue(closed.background is GradientDrawable)

        chooseFilter(inbox, R.id.filterByOpenConversations)
        waitFor { titles(inbox, ASSIGNED) == listOf("Vera Vance") }
    }

    @Test
    fun aFilterChosenBeforeTheFilterScreenIsRecreatedIsTheOneApplied() {
        val inbox = launchInbox()
        waitFor { titles(inbox, ASSIGNED) == listOf("Vera Vance") }

        // The filter screen is recreated after the choice and before Done, so the choice must
        // survive recreation.
        chooseFilter(inbox, R.id.filterByAllConversations, rotate = true)
        waitFor { titles(inbox, ASSIGNED) == listOf("Vera Vance", "Xena Xu") }
    }

    @Test
    fun pageWithUnreadableContentShowsRetrySnackbarAndRetryReloadsTheList() {
        // Vera's newest message points at content the server cannot serve yet.
        val id = UUID.randomUUID().toString()
        val properties = JsonObject().apply {
            addProperty("text", "")
            addProperty("html", "")
            addProperty("download_url", "https://${acme.host()}/content/$id/0")
        }
        val part = JsonObject().apply {
            addProperty("type", "text")
            add("properties", properties)
        }
        val vera = conversationOf("Vera Vance")
        stubs.store.addMessage(acme, vera, id, vera.visitor, "site", "inbox", listOf(part))

        val inbox = launchInbox()
        val retryMessage = inbox.getString(R.string.error_loading_some_messages)
        waitFor { retryMessage in Host.visibleTexts(inbox) }
        // The first assigned row is Vera's, whose newest message now shows the load error.
        assertEquals(inbox.getString(R.string.error_loading_message), text(rows(inbox, ASSIGNED).first(), R.id.bodyTextView))

        // Meanwhile Walt's conversation was assigned to ann on the server, and the app was not
        // told in real time: only a reload brings it.
        synchronized(stubs.store) {
            // Changed directly under the store's monitor, without any request from the app, so
            // only a reload shows it.
            with(conversationOf("Walt West")) {
                assignee = agent("Ann Archer")
                updatedAt = Instant.now().plusSeconds(2).toString()
            }
        }
        Drive.awaitWorkersIdle()
        // Material's snackbar action button; clicking it runs the retry.
        inbox.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        // After the reload, Walt's conversation moves to the assigned tab and the unassigned tab
        // is empty.
        waitFor { titles(inbox, ASSIGNED) == listOf("Vera Vance", "Walt West") && titles(inbox, UNASSIGNED).isEmpty() }
    }

    private fun launchInbox(): ConversationsActivity {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // The cast fails if the launcher routed anywhere other than the inbox; settleMillis gives
        // startup up to 20 seconds.
        return Host.run(LaunchActivity::class.java, launcher, settleMillis = 20000) as ConversationsActivity
    }

    /**
     * As the user does: menu item, pick a filter (then, with rotate, turn the device so the screen
     * is recreated), Done; the result goes back to the inbox.
     */
    private fun chooseFilter(inbox: ConversationsActivity, filterItem: Int, rotate: Boolean = false) {
        Drive.awaitWorkersIdle()
        shadowOf(inbox).clickMenuItem(R.id.conversations_filter_item)
        // The filter screen's class is loaded from the recorded intent's component name.
        val request = shadowOf(inbox).nextStartedActivityForResult
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(request.intent.component!!.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(screen, request.intent).setup()
        controller.get().findViewById<View>(filterItem).performClick()
        // Idling the looper delivers the click before a possible recreation.
        shadowOf(Looper.getMainLooper()).idle()
        if (rotate) controller.recreate()
        // Read after recreate, so this is the new instance when rotating.
        val filters = controller.get()
        shadowOf(filters).clickMenuItem(R.id.conversations_filter_done)
        // Done must finish the screen before its result is handed to the inbox.
        assertTrue(filters.isFinishing)
        shadowOf(inbox).receiveResult(request.intent, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
    }

    /**
     * single throws unless exactly one agent has that display name.
     */
    private fun agent(name: String) = acme.agents.single { it.displayName == name }.id

    private fun conversationOf(visitorName: String): DataStore.Conversation {
        val visitor = acme.visitors.single { it.displayName == visitorName }.id
        return acme.conversations.single { it.visitor == visitor }
    }

    /** The rows of one tab's list, in adapter order. */
    private fun rows(inbox: ConversationsActivity, tab: Int): List<View> {
        // requireView throws if the tab fragment has no view yet.
        val list = inbox.supportFragmentManager.findFragmentByTag("f$tab")!!.requireView()
            .findViewById<RecyclerView>(R.id.conversationRecyclerView)
        // A hidden list counts as no rows, so an empty state reads as an empty list.
        if (!list.isShown) return emptyList()
        // Only positions with a laid-out view are kept; positions off the screen are dropped.
        return (0 until list.adapter!!.itemCount).mapNotNull { list.layoutManager!!.findViewByPosition(it) }
    }

    private fun titles(inbox: ConversationsActivity, tab: Int) = rows(inbox, tab).map { text(it, R.id.titleTextView) }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /**
     * Each round advances the main looper by 20 ms and then checks, failing after 20 seconds; the
     * condition is checked before the deadline, so a last-moment success still passes.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            assertTrue("condition not met in time", System.currentTimeMillis() < deadline)
            Thread.sleep(50)
        }
    }
}
