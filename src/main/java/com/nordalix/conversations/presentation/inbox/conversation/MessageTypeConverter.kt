/*
 * Turns repository messages into the flat list of row models for the conversation view. from walks
 * the messages in order: conversation updates become status rows, other messages without a sender
 * are dropped, and the rest are routed by mapNonNullSenders to visitor, capture-form, question or
 * agent builders. Visitor, agent and question messages each emit a group footer before their
 * message row, so those pairs always appear footer first. Status texts come from the string loader
 * and date formatter, and update text from the status mapper.
 */
package com.nordalix.conversations.presentation.inbox.conversation

import androidx.annotation.DrawableRes

import com.nordalix.conversations.R
import com.nordalix.conversations.presentation.common.DateFormatter
import com.nordalix.conversations.presentation.common.StringLoader
import com.nordalix.conversations.presentation.inbox.conversation.media.Media
import com.nordalix.conversations.repository.data.AcMessage
import com.nordalix.conversations.repository.data.AcMessage.ConversationUpdate
import com.nordalix.conversations.repository.data.AcMessage.Email
import com.nordalix.conversations.repository.data.AcMessage.EmailRequestForm
import com.nordalix.conversations.repository.data.AcMessage.EmailRequestFormResponse
import com.nordalix.conversations.repository.data.AcMessage.FbMediaMessage
import com.nordalix.conversations.repository.data.AcMessage.FbMessage
import com.nordalix.conversations.repository.data.AcMessage.MessageDownloadError
import com.nordalix.conversations.repository.data.AcMessage.Question
import com.nordalix.conversations.repository.data.AcMessage.TextMessage
import com.nordalix.conversations.repository.mapper.ConversationUpdateStatusMapper

import java.util.Date

internal class MessageTypeConverter(
    private val dateFormatter: DateFormatter,
    private val stringLoader: StringLoader,
    private val conversationUpdateStatusMapper: ConversationUpdateStatusMapper
) {
    /**
     * Output keeps input order. ConversationUpdate is checked before the sender, so it is kept
     * even with a null sender; any other message with a null sender adds no rows.
     */
    fun from(messages: List<AcMessage>): List<MessageType> = buildList {
        messages.forEach { message ->
            when {
                message is ConversationUpdate -> addConversationUpdate(message, this)
                message.sender != null -> mapNonNullSenders(message, this)
            }
        }
    }

    /**
     * Adds two rows, footer then message. Email subject and Messenger media are filled only for
     * those kinds and are null otherwise; a missing avatar becomes an empty string.
     */
    private fun addAgentMessage(message: AcMessage, list: MutableList<MessageType>) {
        val subject = if (message is Email) message.emailSubjectText else null
        val fbMedia = if (message is FbMediaMessage) Media.fromFbMediaMessage(message) else null

        list.add(
            MessageType.AgentMessageGroupFooter(
                sentStatusText = agentSentStatusText(message),
                iconResId = getIconResId(message),
                isErrorLoadingMessage = message is MessageDownloadError
            )
        )

        list.add(
            MessageType.AgentMessage(
                message = messageText(message),
                isErrorLoadingMessage = message is MessageDownloadError,
                avatarURL = message.sender?.avatarUrl ?: "",
                emailSubject = subject,
                media = fbMedia
            )
        )
    }

    /**
     * A capture form response gets a single row and no footer, built from the contact's email,
     * full name, organization and phone number plus the sender's avatar.
     */
    private fun addCaptureForm(
        captureForm: EmailRequestFormResponse,
        list: MutableList<MessageType>
    ) {
        list.add(
            MessageType.CaptureForm(
                email = captureForm.contact.email,
                name = captureForm.contact.fullName,
                accountName = captureForm.contact.organization,
                phoneNumber = captureForm.contact.phoneNumber,
                avatarURL = captureForm.sender.avatarUrl
            )
        )
    }

    private fun addConversationUpdate(
        conversationUpdate: ConversationUpdate,
        list: MutableList<MessageType>
    ) {
        list.add(
            MessageType.ConversationUpdate(
                conversationUpdateText = conversationUpdateText(
                    conversationUpdate = conversationUpdate,
                    sentAt = conversationUpdate.sentAt
                )
            )
        )
    }

    /**
     * Questions are never treated as failed loads, so their footer always has
     * isErrorLoadingMessage false.
     */
    private fun addQuestion(question: Question, list: MutableList<MessageType>) {
        list.add(
            MessageType.AgentMessageGroupFooter(
                sentStatusText = agentSentStatusText(
                    message = question
                ),
                iconResId = getIconResId(question),
                isErrorLoadingMessage = false
            )
        )

        list.add(
            MessageType.Question(
                question = question.question,
                fieldTitle = question.fieldTitle,
                response = question.questionResponse
            )
        )
    }

    /**
     * Adds only the message row; mapNonNullSenders has already added the visitor footer before
     * calling this.
     */
    private fun addVisitorMessage(message: AcMessage, list: MutableList<MessageType>) {
        val subject = if (message is Email) message.emailSubjectText else null
        val fbMedia = if (message is FbMediaMessage) Media.fromFbMediaMessage(message) else null

        list.add(
            MessageType.VisitorMessage(
                message = messageText(message),
                isErrorLoadingMessage = message is MessageDownloadError,
                avatarURL = message.sender?.avatarUrl.orEmpty(),
                emailSubject = subject,
                media = fbMedia
            )
        )
    }

    /**
     * A download error shows the retry text; otherwise a known sentAt gives the sent text with the
     * colloquial date, and a null sentAt gives the sending text.
     */
    private fun agentSentStatusText(message: AcMessage) = when {
        message is MessageDownloadError -> stringLoader.getString(R.string.retry_loading_messages)
        message.sentAt != null -> stringLoader.getString(
            R.string.agent_message_sent,
            dateFormatter.formatColloquialDate(message.sentAt)
        )
        else -> stringLoader.getString(R.string.agent_message_sending)
    }

    private fun conversationUpdateText(
        conversationUpdate: ConversationUpdate,
        sentAt: Date?
    ) = conversationUpdateStatusMapper.mapStatusMessage(conversationUpdate, sentAt)

    /**
     * Email gets the email icon; Messenger text, Messenger media and download errors get the
     * Messenger icon; everything else gets the chat icon.
     */
    @DrawableRes
    private fun getIconResId(message: AcMessage) = when {
        message is Email -> R.drawable.ic_email
        message is FbMessage || message is FbMediaMessage || message is MessageDownloadError ->
            R.drawable.ic_facebook_messenger

        else -> R.drawable.ic_chat
    }

    /**
     * The visitor check runs first, so a visitor's capture form response or question is shown as
     * an ordinary visitor message rather than by the dedicated builders.
     */
    private fun mapNonNullSenders(message: AcMessage, list: MutableList<MessageType>) {
        when {
            message.sender?.isVisitor == true -> {
                list.add(
                    MessageType.VisitorMessageGroupFooter(
                        sentStatusText = visitorSentStatusText(message),
                        iconResId = getIconResId(message),
                        isErrorLoadingMessage = message is MessageDownloadError
                    )
                )
                addVisitorMessage(message, list)
            }

            message is EmailRequestFormResponse -> addCaptureForm(message, list)
            message is Question -> addQuestion(message, list)
            else -> addAgentMessage(message, list)
        }
    }

    /**
     * Text by kind: text messages carry their own text, an email request form shows a fixed sent
     * string, Messenger media shows its URL, a download error shows an error string, and any other
     * kind gets an empty string.
     */
    private fun messageText(message: AcMessage) = when {
        message is TextMessage -> message.messageText
        message is EmailRequestForm -> stringLoader.getString(R.string.capture_form_sent)
        message is FbMediaMessage -> message.url
        message is MessageDownloadError -> stringLoader.getString(R.string.error_loading_message)
        else -> ""
    }

    /**
     * Unlike the agent footer there is no sent or sending wording: the status is just the
     * colloquial date, and sentAt is passed as is even when null.
     */
    private fun visitorSentStatusText(message: AcMessage) = when (message) {
        is MessageDownloadError -> stringLoader.getString(R.string.retry_loading_messages)
        else -> dateFormatter.formatColloquialDate(message.sentAt)
    }
}
