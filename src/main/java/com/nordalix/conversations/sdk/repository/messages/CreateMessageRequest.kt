/*
 * Describes a request to create a message in a conversation, with one subtype per channel: chat,
 * Facebook message, or email with a subject. Each subtype carries the target conversation id and a
 * message id, which defaults to a fresh random UUID.
 */
package com.nordalix.conversations.sdk.repository.messages

import com.nordalix.conversations.sdk.repository.CreateRequest
import java.util.UUID

sealed class CreateMessageRequest : CreateRequest {

    abstract val conversationId: UUID

    abstract val messageId: UUID

    data class SendChat(
        override val conversationId: UUID,
        override val messageId: UUID = UUID.randomUUID(),
        val messageText: String
    ) : CreateMessageRequest()

    data class SendFacebookMessage(
        override val conversationId: UUID,
        override val messageId: UUID = UUID.randomUUID(),
        val messageText: String
    ) : CreateMessageRequest()

    data class SendEmail(
        override val conversationId: UUID,
        override val messageId: UUID = UUID.randomUUID(),
        val messageText: String,
        val subject: String
    ) : CreateMessageRequest()
}
