/*
 * Sends replies from ConversationActivity by chat, Messenger and email, and checks what the stub
 * server stores. Each test opens a conversation with openConversation and works the compose bar of
 * ComposeMessageView through its binding. It then calls sent(), which polls the stub store until a
 * message with the expected text appears, and checks that message's sender and destination
 * channel. Email replies go through ComposeEmailActivity, reached by picking Email in the channel
 * dropdown and started by hand with startNext.
 */
package com.nordalix.conversations.conversation

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.nordalix.conversations.AppStartTest
import com.nordalix.conversations.ManifestProvidersTestRunner
import com.nordalix.conversations.WithStubs
import com.nordalix.conversations.R
import com.nordalix.conversations.presentation.inbox.conversation.ConversationActivity
import com.nordalix.conversations.presentation.inbox.conversation.email.ComposeEmailActivity
import com.nordalix.conversations.presentation.inbox.conversation.view.ComposeMessageView
import host.Host
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.DataStore
import stubs.Stubs

/** Reply by chat, Messenger or email. */
@RunWith(ManifestProvidersTestRunner::class)
@Config(application = AppStartTest.SignedInApp::class)
class ReplyTest : WithStubs() {

    /**
     * Extension property so tests reach the compose bar's views through its binding.
     */
    private val ConversationActivity.compose get() = findViewById<ComposeMessageView>(R.id.composeMessage).binding

    /**
     * Matches any part whose properties.text equals the given text. found is set only when a match
     * exists, and waitFor either returns after that or fails, so the lateinit is always set when
     * read.
     */
    private fun sent(conversation: String, text: String): DataStore.Message {
        lateinit var found: DataStore.Message
        waitFor("the stored reply") {
            Acme.messages(conversation).firstOrNull { m -> m.parts.any { it["properties"].asJsonObject["text"]?.asString == text } }
                ?.also { found = it } != null
        }
        return found
    }

    @Test
    fun aChatReplyIsStoredAndArrivesInTheConversation() {
        val screen = openConversation(Acme.VERA_CONVERSATION)
        // Vera's conversation defaults to the chat channel, and with no text the send button
        // starts disabled.
        assertEquals(string(R.string.chat), screen.compose.messageTypeDropdown.text)
        assertFalse(screen.compose.actionButton.isEnabled)
        // Whitespace-only text still leaves send disabled.
        screen.compose.messageEditText.setText("   ")
        assertFalse(screen.compose.actionButton.isEnabled)

        screen.compose.messageEditText.setText("Your refund is on its way.")
        assertTrue(screen.compose.actionButton.isEnabled)
        screen.compose.actionButton.performClick()

        val reply = sent(Acme.VERA_CONVERSATION, "Your refund is on its way.")
        assertEquals(Acme.ANN, reply.sender)
        // A chat reply is stored with destination channel "site".
        assertEquals("site", reply.destinationChannel)
        // The stub publishes the new message on the real-time channel; the open screen shows it.
        waitFor("the reply in the conversation") { "Your refund is on its way." in rows(screen).flatMap(::texts) }
    }

    @Test
    fun messengerIsOfferedWhileActiveAndRefusedWhenInactiveOrAfter24Hours() {
        // Xena's connection is active, but her last Messenger message is three days old.
        val expired = openConversation(Acme.XENA_CONVERSATION)
        // Xena's conversation offers Messenger, but the error text and the hidden input show that
        // it refuses to send.
        assertEquals(string(R.string.message_type_messenger), expired.compose.messageTypeDropdown.text)
        waitFor("the 24-hour rule") { expired.compose.replyErrorTextView.text == string(R.string.fb_messenger_expired) }
        assertEquals(View.GONE, expired.compose.messageEditText.visibility)

        // Yuri's connection is inactive.
        val inactive = openConversation(Acme.YURI_CONVERSATION)
        assertEquals(string(R.string.fb_messenger_inactive), inactive.compose.replyErrorTextView.text)
        assertFalse(inactive.compose.actionButton.isEnabled)

        // A new visitor message from the facebook source is what lets Xena's conversation accept
        // replies again.
        Acme.addMessage(Acme.XENA_CONVERSATION, Acme.XENA, "facebook",
            """[{"type":"text","properties":{"text":"One more question","html":""}}]""")
        // A new screen is opened so it loads the conversation with the added message.
        val active = openConversation(Acme.XENA_CONVERSATION)
        waitFor("Xena's new message") { "One more question" in rows(active).flatMap(::texts) }
        assertEquals(View.VISIBLE, active.compose.messageEditText.visibility)
        // 2100 characters go in and are cut down to the limit the next line checks.
        active.compose.messageEditText.setText("x".repeat(2100))
        assertEquals(2000, active.compose.messageEditText.text!!.length)   // Messenger's limit
        active.compose.messageEditText.setText("Yes, ask away.")
        active.compose.actionButton.performClick()
        assertEquals("facebook", sent(Acme.XENA_CONVERSATION, "Yes, ask away.").destinationChannel)
    }

    @Test
    fun anEmailReplyCarriesTheTemplateSubjectAndTheBodyAndAFailedSendShowsItsError() {
        val screen = openConversation(Acme.VERA_CONVERSATION)
        val email = chooseEmail(screen)
        // The expected subject is built from the createdAt of the conversation's last stored
        // message. It uses the pattern "EEE MMM d, yyyy" in US English and the JVM's default time
        // zone.
        val lastSent = Date.from(Instant.parse(Acme.messages(Acme.VERA_CONVERSATION).last().createdAt))
        val subject = "Re: your request of " + SimpleDateFormat("EEE MMM d, yyyy", Locale.US).format(lastSent)
        waitFor("the subject") { email.findViewById<EditText>(R.id.subjectEditText).text.toString() == subject }
        // The recipient shows as exactly one text, the visitor's address.
        assertEquals("vera@mail.example", texts(email.findViewById(R.id.recipientEmail)).single())

        email.findViewById<EditText>(R.id.bodyEditText).setText("Your refund was sent today.")
        shadowOf(email).clickMenuItem(R.id.send)
        val reply = sent(Acme.VERA_CONVERSATION, "Your refund was sent today.")
        assertEquals("email", reply.destinationChannel)
        // Exactly one subject part is expected, and its text must equal the expected subject.
        assertEquals(subject, reply.parts.single { it["type"].asString == "subject" }["properties"].asJsonObject["text"].asString)
        waitFor("the email screen to close") { email.isFinishing }

        // The server no longer has the conversation: the send fails and says so.
        val retry = chooseEmail(screen)
        // Waits for the subject so the screen has loaded before the conversation is taken out of
        // the store.
        waitFor("the subject") { retry.findViewById<EditText>(R.id.subjectEditText).text.isNotEmpty() }
        // The conversation is taken out of the stub account, so the next send fails at the server.
        Acme.account.conversations.remove(Acme.conversation(Acme.VERA_CONVERSATION))
        retry.findViewById<EditText>(R.id.bodyEditText).setText("Hello?")
        shadowOf(retry).clickMenuItem(R.id.send)
        waitFor("the error") { string(R.string.compose_email_error_sending) in Host.visibleTexts(retry) }
        // After a failed send the email screen stays open.
        assertFalse(retry.isFinishing)
    }

    /** Picks Email in the channel dropdown, which opens the email screen. */
    private fun chooseEmail(screen: ConversationActivity): ComposeEmailActivity {
        screen.compose.messageTypeDropdown.performClick()
        // The dropdown opens a popup window; the shadow application returns the newest one.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val list = popup.contentView as RecyclerView
        val adapter = list.adapter!!
        // Rows are created and bound through the popup list's adapter instead of being read from
        // the screen; exactly one must show the Email text.
        val emailRow = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }.single { string(R.string.email) in texts(it) }
        emailRow.performClick()
        // Picking Email records the start of the email screen, which startNext then runs.
        return startNext(screen, ComposeEmailActivity::class.java)
    }
}
