/*
 * Converts an SDK Message into one of the app's AcMessage variants by inspecting its parts.
 * fromSdkMessage takes the first part of each kind and tests them in a fixed priority. A
 * conversation update comes first, then text (with or without a subject), then media, form and
 * question. A sender is required on every path except conversation updates. A missing sender, or a
 * message with none of the handled parts, throws IllegalArgumentException. Every result uses the
 * creation time for both sentAt and receivedAt.
 */
package com.nordalix.conversations.repository.mapper

import com.nordalix.conversations.repository.data.AcMessage
import com.nordalix.conversations.repository.data.Contact
import com.nordalix.conversations.repository.data.Sender
import com.nordalix.conversations.repository.data.SenderType
import com.nordalix.conversations.sdk.repository.extensions.asHtml
import com.nordalix.conversations.sdk.repository.messages.Message
import com.nordalix.conversations.sdk.repository.messages.MessagePart.ConversationUpdate
import com.nordalix.conversations.sdk.repository.messages.MessagePart.Form
import com.nordalix.conversations.sdk.repository.messages.MessagePart.Media
import com.nordalix.conversations.sdk.repository.messages.MessagePart.Question
import com.nordalix.conversations.sdk.repository.messages.MessagePart.Subject
import com.nordalix.conversations.sdk.repository.messages.MessagePart.Text
import org.threeten.bp.DateTimeUtils
import java.util.Date
import java.util.UUID

/**
 * These option ids are looked up by getContactFromForm to fill the Contact fields.
 */
private const val EMAIL_FORM_OPTION = "email"
/**
 * This is compared with the channel that getChannel picks for the sender.
 */
private const val FACEBOOK_CHANNEL = "facebook"
private const val NAME_FORM_OPTION = "name"
private const val ORG_FORM_OPTION = "organization"
private const val PHONE_FORM_OPTION = "phone"

/**
 * Only the first part of each kind is read, and lower-priority parts are ignored. For example, a
 * message with both a Text and a Media part maps through the text path, and its media is dropped.
 */
internal fun Message.fromSdkMessage(sender: Sender?): AcMessage {

    val sentAt = DateTimeUtils.toDate(createdAt.toInstant())

    val textPart = messageParts.filterIsInstance<Text>().firstOrNull()
    val subjectPart = messageParts.filterIsInstance<Subject>().firstOrNull()
    val formPart = messageParts.filterIsInstance<Form>().firstOrNull()
    val mediaPart = messageParts.filterIsInstance<Media>().firstOrNull()
    val questionPart = messageParts.filterIsInstance<Question>().firstOrNull()
    val conversationUpdatePart = messageParts.filterIsInstance<ConversationUpdate>().firstOrNull()

    // A conversation update is checked before the sender, so it is the only result that may carry
    // a null sender.
    return if (conversationUpdatePart != null) {
        getConversationUpdate(sentAt, sender, this, conversationUpdatePart)
    } else {
        // The elvis throw doubles as a null check and smart-casts sender to non-null for the calls
        // below.
        sender ?: throw IllegalArgumentException("Invalid message parts")
        // handleAllTextParts always returns a message, so the elvis fallback runs only when there
        // is no text part.
        textPart?.let { handleAllTextParts(textPart, subjectPart, conversationId, sentAt, sender, this) }
            ?: handleNonTextParts(mediaPart, formPart, questionPart, this, sender, sentAt, conversationId, id)
    }
}

/**
 * When a subject accompanies the text, the message is treated as an email. Otherwise it goes
 * through the chat checks in getTextMessage.
 */
private fun handleAllTextParts(
    textPart: Text,
    subjectPart: Subject?,
    conversationId: UUID,
    sentAt: Date,
    sender: Sender,
    message: Message
) = if (subjectPart == null) {
    getTextMessage(
        conversationId = conversationId.toString(),
        sentAt = sentAt,
        messageText = textPart.text,
        sender = sender,
        sdkMessage = message
    )
} else {
    getEmailMessage(message, sentAt, textPart, subjectPart, sender)
}

private fun handleNonTextParts(
    mediaPart: Media?,
    formPart: Form?,
    questionPart: Question?,
    message: Message,
    sender: Sender,
    sentAt: Date,
    conversationId: UUID,
    id: UUID
) = when {
    // The branches are checked in order, so media takes precedence over form, and form over
    // question.
    mediaPart != null -> {
        getMediaMessage(message, sender, sentAt, mediaPart)
    }
    formPart != null -> {
        val messageId = id.toString()
        val messageConversationId = conversationId.toString()
        getFormMessage(formPart, messageId, messageConversationId, sentAt, sender)
    }
    questionPart != null -> {
        getQuestion(sentAt, sender, message, questionPart)
    }
    else -> {
        throw IllegalArgumentException("Invalid message parts")
    }
}

private fun getConversationUpdate(
    sentAt: Date,
    sender: Sender?,
    sdkMessage: Message,
    conversationUpdatePart: ConversationUpdate
): AcMessage.ConversationUpdate {
    return AcMessage.ConversationUpdate(
        field = conversationUpdatePart.field,
        reason = conversationUpdatePart.reason,
        currentValue = conversationUpdatePart.currentValue,
        previousValue = conversationUpdatePart.previousValue,
        statusMessage = conversationUpdatePart.statusMessage,
        id = sdkMessage.id.toString(),
        conversationId = sdkMessage.conversationId.toString(),
        sentAt = sentAt,
        receivedAt = sentAt,
        sender = sender
    )
}

private fun getEmailMessage(
    sdkMessage: Message,
    sentAt: Date,
    textPart: Text,
    subjectPart: Subject,
    sender: Sender
): AcMessage.Email {
    // An empty plain-text body falls back to the text derived from the part's HTML.
    val messageText = textPart.let { text ->
        text.text.ifEmpty { text.html.asHtml }
    }
    return AcMessage.Email(
        emailSubjectText = subjectPart.text,
        id = sdkMessage.id.toString(),
        conversationId = sdkMessage.conversationId.toString(),
        sentAt = sentAt,
        receivedAt = sentAt,
        messageText = messageText,
        sender = sender
    )
}

/**
 * A form with any answered option becomes a response carrying the collected contact. Otherwise it
 * becomes a pending request form.
 */
private fun getFormMessage(formPart: Form, messageId: String, conversationId: String, sentAt: Date, sender: Sender) =
    if (formPart.formFilled()) {
        AcMessage.EmailRequestFormResponse(
            contact = formPart.getContactFromForm(),
            id = messageId,
            conversationId = conversationId,
            sentAt = sentAt,
            receivedAt = sentAt,
            sender = sender
        )
    } else {
        AcMessage.EmailRequestForm(
            id = messageId,
            conversationId = conversationId,
            sentAt = sentAt,
            receivedAt = sentAt,
            sender = sender
        )
    }

private fun getQuestion(sentAt: Date, sender: Sender, sdkMessage: Message, questionPart: Question) = AcMessage.Question(
    question = questionPart.question,
    fieldTitle = questionPart.fieldTitle,
    questionResponse = questionPart.response,
    id = sdkMessage.id.toString(),
    conversationId = sdkMessage.conversationId.toString(),
    sentAt = sentAt,
    receivedAt = sentAt,
    sender = sender
)

private fun getMediaMessage(sdkMessage: Message, sender: Sender, sentAt: Date, mediaPart: Media): AcMessage.FbMediaMessage {
    // Media is accepted only on the Facebook channel. Media from any other channel throws, which
    // aborts the whole fromSdkMessage call.
    return if (sdkMessage.getChannel(sender) == FACEBOOK_CHANNEL) {
        AcMessage.FbMediaMessage(
            url = mediaPart.url,
            mimeType = mediaPart.mimeType,
            type = mediaPart.type,
            id = sdkMessage.id.toString(),
            conversationId = sdkMessage.conversationId.toString(),
            sentAt = sentAt,
            receivedAt = sentAt,
            sender = sender
        )
    } else {
        throw IllegalArgumentException("Invalid media message part")
    }
}

private fun getTextMessage(
    conversationId: String,
    sentAt: Date,
    messageText: String,
    sender: Sender,
    sdkMessage: Message
): AcMessage {

    return when {
        // This literal marker text is checked before the channel, so it yields a download-error
        // item even on Facebook.
        messageText == "android_conversation_download_error" -> {
            AcMessage.MessageDownloadError(
                id = sdkMessage.id.toString(),
                conversationId = conversationId,
                sentAt = sentAt,
                receivedAt = sentAt,
                sender = sender
            )
        }
        sdkMessage.getChannel(sender) == FACEBOOK_CHANNEL -> {
            AcMessage.FbMessage(
                id = sdkMessage.id.toString(),
                conversationId = conversationId,
                sentAt = sentAt,
                messageText = messageText,
                receivedAt = sentAt,
                sender = sender
            )
        }
        else -> {
            AcMessage.Chat(
                id = sdkMessage.id.toString(),
                messageText = messageText,
                conversationId = conversationId,
                sentAt = sentAt,
                receivedAt = sentAt,
                sender = sender
            )
        }
    }
}

/**
 * Bot and visitor messages are judged by the channel they came from. Agent and unknown senders are
 * judged by the channel they were sent to.
 */
private fun Message.getChannel(sender: Sender) =
    when (sender.senderType) {
        is SenderType.Bot, is SenderType.Visitor -> {
            sourceChannel
        }
        else -> {
            destinationChannel
        }
    }

private fun Form.getContactFromForm() = Contact(
    email = getFormOptionResponse(EMAIL_FORM_OPTION),
    fullName = getFormOptionResponse(NAME_FORM_OPTION),
    organization = getFormOptionResponse(ORG_FORM_OPTION),
    phoneNumber = getFormOptionResponse(PHONE_FORM_OPTION)
)

/**
 * Returns the response of the first option whose id matches. It is null when no option matches or
 * the option has no response.
 */
private fun Form.getFormOptionResponse(id: String) = formOptions.find { option -> option.id == id }?.response

// A form counts as filled as soon as any option has a response.
private fun Form.formFilled(): Boolean {
    // forEach is inline, so return true exits formFilled itself. An empty options list, or one
    // where every response is null or empty, returns false.
    formOptions.iterator().forEach { option ->
        if (!option.response.isNullOrEmpty()) {
            return true
        }
    }
    return false
}
