/*
 * Models each row a conversation view can show as one case of a sealed hierarchy: headers, visitor
 * and agent message bodies and group footers, a capture form, a question with its answer, and
 * conversation updates. Every case carries isErrorLoadingMessage, so callers can read it without
 * matching on the case. The two abstract middle classes let code treat visitor and agent rows
 * alike.
 */
package com.nordalix.conversations.presentation.inbox.conversation

import com.nordalix.conversations.presentation.inbox.conversation.media.Media

internal sealed class MessageType {
    abstract val isErrorLoadingMessage: Boolean

    data class HeaderMessage(val text: String, override val isErrorLoadingMessage: Boolean = false) : MessageType()
    abstract class MessageGroupFooter(
        open val sentStatusText: String,
        open val iconResId: Int,
        override val isErrorLoadingMessage: Boolean = false
    ) : MessageType()

    /**
     * The superclass is built with its default flag, but this overriding property is the one
     * callers read, so the constructor argument decides the value.
     */
    data class VisitorMessageGroupFooter(
        override val sentStatusText: String,
        override val iconResId: Int,
        override val isErrorLoadingMessage: Boolean
    ) : MessageGroupFooter(sentStatusText, iconResId)

    data class CaptureForm(
        val email: String?,
        val name: String?,
        val accountName: String?,
        val phoneNumber: String?,
        val avatarURL: String,
        override val isErrorLoadingMessage: Boolean = false
    ) : MessageType()

    data class Question(
        val question: String,
        val fieldTitle: String,
        val response: String?,
        override val isErrorLoadingMessage: Boolean = false
    ) : MessageType()

    data class AgentMessageGroupFooter(
        override val sentStatusText: String,
        override val iconResId: Int,
        override val isErrorLoadingMessage: Boolean
    ) : MessageGroupFooter(sentStatusText, iconResId)

    abstract class Message(
        open val message: String,
        open val avatarURL: String,
        open val emailSubject: String?,
        open val media: Media?,
        override val isErrorLoadingMessage: Boolean
    ) : MessageType()

    /**
     * Generated equals also checks the class, so a VisitorMessage and an AgentMessage with
     * identical fields never compare equal.
     */
    data class VisitorMessage(
        override val message: String,
        override val isErrorLoadingMessage: Boolean,
        override val avatarURL: String,
        override val emailSubject: String?,
        override val media: Media?
    ) : Message(message, avatarURL, emailSubject, media, isErrorLoadingMessage)

    data class AgentMessage(
        override val message: String,
        override val isErrorLoadingMessage: Boolean,
        override val avatarURL: String,
        override val emailSubject: String?,
        override val media: Media?
    ) : Message(message, avatarURL, emailSubject, media, isErrorLoadingMessage)

    data class ConversationUpdate(val conversationUpdateText: String, override val isErrorLoadingMessage: Boolean = false) : MessageType()
}
