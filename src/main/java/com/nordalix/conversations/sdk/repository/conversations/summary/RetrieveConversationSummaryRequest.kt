/*
 * Models conversation-summary retrieval requests as a closed set: unassigned or assigned
 * conversations narrowed by status, or a single conversation by UUID.
 */
package com.nordalix.conversations.sdk.repository.conversations.summary

import com.nordalix.conversations.sdk.repository.RetrieveRequest
import java.util.Date
import java.util.UUID

sealed class RetrieveConversationSummaryRequest : RetrieveRequest {

    enum class ConversationsStatusFilter {
        Closed,
        Open,
        All
    }

    /**
     * Declared in the sealed parent, so the subclasses' generated equals and hashCode ignore it.
     */
    var lastUpdate: Date? = null

    data class UnassignedConversations(
        val filter: ConversationsStatusFilter
    ) : RetrieveConversationSummaryRequest()

    data class AssignedConversations(
        val filter: ConversationsStatusFilter
    ) : RetrieveConversationSummaryRequest()

    data class GetConversation(
        val conversationUUID : UUID
    ) : RetrieveConversationSummaryRequest()

}
