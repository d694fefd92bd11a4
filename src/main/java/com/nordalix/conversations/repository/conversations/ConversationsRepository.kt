/*
 * Declares conversation operations as reactive streams. A single conversation or a filtered set
 * arrives as a Flowable. Status changes and marking as read are Completables that only signal
 * completion or failure.
 */
package com.nordalix.conversations.repository.conversations

import com.nordalix.conversations.domain.usecase.inbox.ConversationFilters
import com.nordalix.conversations.repository.data.Conversation
import io.reactivex.Completable
import io.reactivex.Flowable

interface ConversationsRepository {
    fun getConversation(
        conversationUri: String
    ): Flowable<Conversation>

    fun getConversations(
        filters: ConversationFilters
    ): Flowable<GetConversationsResponse>

    fun changeConversationStatus(
        conversationStatusRequest: ConversationStatusRequest
    ): Completable

    fun markConversationAsRead(
        conversationUri: String
    ): Completable

    /**
     * Each filter carries the status strings it matches: All covers open and closed, while Open
     * covers only open.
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
     * Pairs a conversation URI with the status to set on it.
     */
    data class ConversationStatusRequest(
        val conversationUri: String,
        val conversationStatus: Conversation.Status
    )
}
