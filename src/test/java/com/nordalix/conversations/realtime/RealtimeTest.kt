/*
 * Checks real-time updates and push against the stubs, with AppStartTest.SignedInApp as the
 * application. openInbox starts LaunchActivity and follows each activity the app asks for until
 * the inbox is on top. The stubs then send a visitor message, change a visitor's presence, publish
 * unknown or non-JSON events, or receive an FCM token. Drive.await polls the screens, the database
 * row counts, captured log lines or the stub's push registrations until the expected state
 * appears.
 */
package com.nordalix.conversations.realtime

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.nordalix.conversations.AppStartTest
import com.nordalix.conversations.ManifestProvidersTestRunner
import com.nordalix.conversations.WithStubs
import com.nordalix.conversations.conversation.screenRows
import com.nordalix.conversations.presentation.common.view.VisitorPresenceView
import com.nordalix.conversations.presentation.inbox.ConversationsActivity
import com.nordalix.conversations.presentation.inbox.conversation.ConversationActivity
import com.nordalix.conversations.presentation.launch.LaunchActivity
import com.nordalix.conversations.sdk.repository.push.PushNotificationService
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import stubs.DataStore
import stubs.Stubs
import timber.log.Timber

/**
 * Real-time updates and push: after a login (the session stored as the login flow leaves it, so the launch logs in
 * again), the real-time channel updates the open screens and push registers with the real-time
 * service; a notification opens its conversation.
 */
@RunWith(ManifestProvidersTestRunner::class)
@Config(application = AppStartTest.SignedInApp::class)
class RealtimeTest : WithStubs() {

    companion object {
        /**
         * IDs of Vera's conversation and of Vera the visitor, passed to the stub when it sends
         * messages and presence changes.
         */
        const val VERA_CONVERSATION = "c0000000-0000-4000-8000-000000000001"
        const val VERA = "f0000000-0000-4000-8000-000000000001"

    }

    private fun openInbox(): ConversationsActivity =
        Drive.startUntil(LaunchActivity::class.java, Intent(Intent.ACTION_MAIN), ConversationsActivity::class.java)

    /**
     * Rows load after the inbox opens, so the test waits for Vera's name before using them.
     */
    private fun openInboxWithRows(): ConversationsActivity = openInbox().also { inbox ->
        Drive.await("Vera's row in the inbox") { Host.visibleTexts(inbox).contains("Vera Vance") }
    }

    /** The inbox row (the list's child) that shows [title]. */
    private fun rowOf(activity: Activity, title: String): View {
        // Depth-first search for the first TextView whose text equals title exactly.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == title -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var row = find(activity.window.decorView)!!
        // Climbs from that text until its parent's simple class name is RecyclerView, so the
        // returned view is the whole row item. A title outside any RecyclerView climbs to a
        // non-View parent and fails the cast.
        while ((row.parent as View).javaClass.simpleName != "RecyclerView") row = row.parent as View
        return row
    }

    private fun presenceDotOf(row: View): VisitorPresenceView {
        fun find(view: View): VisitorPresenceView? = when (view) {
            is VisitorPresenceView -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // The first VisitorPresenceView in the row; !! fails the test if the row has none.
        return find(row)!!
    }

    @Test
    fun aMessageFromTheServerChangesTheInboxRowAndAppearsInTheOpenConversation() {
        val inbox = openInboxWithRows()

        Stubs.get().visitorMessage("acme", VERA_CONVERSATION, "Any news on my order?")
        Drive.await("the new message in Vera's row") {
            Host.visibleTexts(inbox).contains("Any news on my order?")
        }

        // Clicking the row asks for ConversationActivity, which awaitActivity then builds.
        rowOf(inbox, "Vera Vance").performClick()
        val conversation = Drive.awaitActivity(ConversationActivity::class.java)
        // The list is longer than the screen: the newest message and its time row are the bottom rows in view.
        Drive.await("the newest message at the bottom of the conversation") {
            "Any news on my order?" in screenRows(conversation).takeLast(2).flatten()
        }
        // A second message while the conversation is open must appear at its bottom too.
        Stubs.get().visitorMessage("acme", VERA_CONVERSATION, "I am still waiting.")
        Drive.await("the new message at the bottom of the open conversation") {
            "I am still waiting." in screenRows(conversation).takeLast(2).flatten()
        }
    }

    @Test
    fun aVisitorGoingOfflineClearsThePresenceDot() {
        val inbox = openInboxWithRows()
        val account = Stubs.get().account("acme")
        Stubs.get().store.setVisitorPresence(account, VERA, "online")
        // The dot counts as shown when its drawable is non-null and as cleared when it is null.
        Drive.await("Vera online") { presenceDotOf(rowOf(inbox, "Vera Vance")).drawable != null }

        Stubs.get().store.setVisitorPresence(account, VERA, "offline")
        Drive.await("Vera's dot cleared") { presenceDotOf(rowOf(inbox, "Vera Vance")).drawable == null }
    }

    @Test
    fun aNonJsonOrUnknownEventIsLoggedAndChangesNothing() {
        val logged = mutableListOf<String>()
        // Keeps messages of INFO and above; synchronized because logging may come from background
        // threads while the test reads the list.
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (priority >= Log.INFO) synchronized(logged) { logged += message }
            }
        })
        val inbox = openInbox()
        // The database and screen are captured only after the first fetches settle, so any later
        // difference could come only from the two events.
        Drive.awaitDatabaseSettled()
        val rows = Drive.tableRows()
        val texts = Host.visibleTexts(inbox)
        val channel = DataStore.channelOf(Stubs.get().account("acme"))

        // One update whose type is not handled, and one whose payload is not JSON.
        Stubs.get().ably.publish(channel, "update", JsonObject().apply { addProperty("type", "widgets") })
        Stubs.get().ably.publish(channel, "update", "plain text, not JSON")
        Drive.await("both events logged") {
            synchronized(logged) {
                logged.any { it.startsWith("Received unknown ably event.") } &&
                    logged.any { it == "Received non json ably event. Event Payload=plain text, not JSON" }
            }
        }
        // Row counts per table and the visible texts are unchanged.
        assertEquals(rows, Drive.tableRows())
        assertEquals(texts, Host.visibleTexts(inbox))
    }

    @Test
    fun pushRegistersTheDeviceAndSubscribesTheAgentChannelOnceATokenIsDelivered() {
        // Android hands the app its FCM token through the messaging service.
        Robolectric.buildService(PushNotificationService::class.java).create().get().onNewToken("fcm-token-ann")

        // The token is delivered before the launch.
        openInbox()
        val ably = Stubs.get().ably
        Drive.await("the device registered and subscribed") {
            // Waits until the stub holds a device whose JSON contains the token and a subscription
            // to the conv_ag:1 channel that carries a clientId.
            ably.pushDevices.values.any { it.toString().contains("fcm-token-ann") } &&
                ably.pushSubscriptions.any { it["channel"].asString == "conv_ag:1" && it.has("clientId") }
        }
        // single() also checks that exactly one registered device carries the token.
        val device = ably.pushDevices.values.single { it.toString().contains("fcm-token-ann") }
        assertEquals("android", device["platform"].asString)
        assertEquals("fcm", device.getAsJsonObject("push").getAsJsonObject("recipient")["transportType"].asString)
    }

}
