/*
 * Defines the three conversation changes callers can request, each carrying the conversation id as
 * a string; ConversationsRepository converts the ids and dispatches on the subtype.
 */
package com.nordalix.conversations.sdk.repository.conversations

import com.nordalix.conversations.sdk.repository.UpdateRequest

sealed class UpdateConversationRequest : UpdateRequest {

    data class MarkConversationAsRead(
        val conversationId: String
    ) : UpdateConversationRequest()

    data class SetConversationStatus(
        val conversationId: String,
        val status: Conversation.Status
    ) : UpdateConversationRequest()

    data class SetAssignee(
        val conversationId: String,
        val assigneeId: String?
    ) : UpdateConversationRequest()
}
