package com.nordalix.conversations.repository.conversations

import com.nordalix.conversations.domain.usecase.inbox.ConversationFilters
import com.nordalix.conversations.repository.data.Conversation
import lb.b_2
import lb.i_2

interface ConversationsRepository {
    fun getConversation(
        conversationUri: String
    ): i_2<Conversation>

    fun getConversations(
        filters: ConversationFilters
    ): i_2<GetConversationsResponse>

    fun changeConversationStatus(
        conversationStatusRequest: ConversationStatusRequest
    ): b_2

    fun markConversationAsRead(
        conversationUri: String
    ): b_2

    /**
     * statusFilters holds the status strings a filter admits: All covers open and closed, Open
     * only open.
     */
    sealed class ConversationStatusFilter(
        val statusFilters: Set<String>
    ) {
        object All : ConversationStatusFilter(
            setOf("open", "closed")
        )
        object Open : ConversationStatusFilter(
            setOf("open")
        )
    }

    /**
     * Pairs a conversation URI with the status it should move to.
     */
    data class ConversationStatusRequest(
        val conversationUri: String,
        val conversationStatus: Conversation.Status
    )
}
