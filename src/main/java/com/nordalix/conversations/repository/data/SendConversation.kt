/*
 * Describes an outgoing message as one of several channel variants. Each variant carries the
 * conversation URI and the message text, and SendEmail also carries a subject.
 */
package com.nordalix.conversations.repository.data

sealed class SendConversation {
    /**
     * Every subclass must override these two fields, so callers can read the URI and the text
     * without matching on the variant.
     */
    abstract val conversationUri: String
    abstract val messageText: String

    data class SendChat(
        override val conversationUri: String,
        override val messageText: String
    ) : SendConversation()

    data class SendEmail(
        override val conversationUri: String,
        override val messageText: String,
        val subject: String,
    ) : SendConversation()

    data class SendFacebookMessage(
        override val conversationUri: String,
        override val messageText: String
    ) : SendConversation()
}
