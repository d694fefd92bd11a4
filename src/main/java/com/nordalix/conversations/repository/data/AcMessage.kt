package com.nordalix.conversations.repository.data

import com.nordalix.conversations.sdk.repository.messages.StatusMessage
import java.util.Date

/**
 * This class represents a base AC Message with the common properties
 * across all different types of AC Messages
 */
sealed class AcMessage {
    /**
     * AcMessage is sealed, so its direct subtypes all live in this file and a `when` over it can
     * be exhaustive. Adding a subtype makes each such `when` without an `else` branch fail to
     * compile until the new case is handled. Every subtype must supply an id.
     */
    abstract val id: String
    /**
     * This is non-null in every subtype, including MessageDownloadError, so each message can
     * always be linked to its conversation.
     */
    abstract val conversationId: String
    /**
     * Both timestamps stay nullable in every subtype, so sorting or display by time must handle
     * null. sender is narrowed to a non-null Sender in most subtypes, but stays nullable in
     * ConversationUpdate and MessageDownloadError.
     */
    abstract val receivedAt: Date?
    abstract val sentAt: Date?
    abstract val sender: Sender?

    /**
     * This class represents a Text based AC Message with the common properties shared across all
     * AC Messages with text
     * @property messageText Text with the message content.
     */
    abstract class TextMessage : AcMessage() {
        // Chat, FbMessage and Email implement this. FbMediaMessage does not, because it carries a
        // url and MIME type instead of text. TextMessage is abstract rather than sealed, so its
        // own subtypes are not limited to this file.
        abstract val messageText: String
    }

    /**
     * This data class represents the AC Chat Message.
     * @property messageText Text with the message content.
     * @property sender Information of who sent the message.
     */
    data class Chat(
        override val id: String,
        override val conversationId: String,
        override val receivedAt: Date?,
        override val sentAt: Date?,
        override val messageText: String,
        override val sender: Sender
    ) : TextMessage()

    /**
     * This data class represents the AC Text Message received from Facebook.
     * @property messageText Text with the message content.
     * @property sender Information about the sender.
     */
    data class FbMessage(
        override val id: String,
        override val conversationId: String,
        override val receivedAt: Date?,
        override val sentAt: Date?,
        override val messageText: String,
        override val sender: Sender
    ) : TextMessage()

    /**
     * This data class represents a media message received from Facebook.
     * @property url Location of the media.
     * @property mimeType MIME type of the media.
     */
    data class FbMediaMessage(
        val url: String,
        val mimeType: String,
        val type: String,
        override val id: String,
        override val conversationId: String,
        override val receivedAt: Date?,
        override val sentAt: Date?,
        override val sender: Sender) : AcMessage()

    /**
     * This data class represents the AC Email Message.
     * @property emailSubjectText The subject of the email message.
     * @property messageText The content of the email message.
     */
    data class Email(
        val emailSubjectText: String,
        override val id: String,
        override val conversationId: String,
        override val receivedAt: Date?,
        override val sentAt: Date?,
        override val messageText: String,
        override val sender: Sender
    ) : TextMessage()

    /**
     * This data class represents the AC Email Request message.
     */
    data class EmailRequestForm(
        override val id: String,
        override val conversationId: String,
        override val receivedAt: Date?,
        override val sentAt: Date?,
        override val sender: Sender
    ) : AcMessage()

    /**
     * This data class represents the response to an email request form.
     * @property contact Information of the Contact given in the response.
     */
    data class EmailRequestFormResponse(
        val contact: Contact,
        override val id: String,
        override val conversationId: String,
        override val receivedAt: Date?,
        override val sentAt: Date?,
        override val sender: Sender
    ) : AcMessage()

    /**
     * This data class represents the Question Message.
     * @property question Text of the question.
     * @property fieldTitle Title of the field that stores the question.
     * @property questionResponse Text of the response to the question, or null if there is none.
     */
    data class Question(
        val question: String,
        val fieldTitle: String,
        val questionResponse: String?,
        override val id: String,
        override val conversationId: String,
        override val receivedAt: Date?,
        override val sentAt: Date?,
        override val sender: Sender
    ) : AcMessage()

    /**
     * This data class represents the Conversation Status Update.
     */
    data class ConversationUpdate(
        val field: String,
        val reason: String?,
        val currentValue: String?,
        val previousValue: String?,
        val statusMessage: StatusMessage?,
        override val id: String,
        override val conversationId: String,
        override val receivedAt: Date?,
        override val sentAt: Date?,
        override val sender: Sender?
    ) : AcMessage()

    /**
     * This class represents the error that occurred downloading a certain AcMessage.
     */
    data class MessageDownloadError(
        override val id: String,
        override val conversationId: String,
        override val receivedAt: Date?,
        override val sentAt: Date?,
        override val sender: Sender?
    ) : AcMessage()
}
