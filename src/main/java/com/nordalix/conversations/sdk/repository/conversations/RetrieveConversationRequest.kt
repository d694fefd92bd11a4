/*
 * Describes requests for loading conversations; the only subtype fetches all conversations
 * narrowed by a status filter.
 */
package com.nordalix.conversations.sdk.repository.conversations

import com.nordalix.conversations.sdk.repository.RetrieveRequest
import java.util.Date

sealed class RetrieveConversationRequest : RetrieveRequest {
    /**
     * Declared in the sealed parent, so it is excluded from AllConversations equality and
     * hashCode.
     */
    var lastUpdate: Date? = null
    data class AllConversations(val filter: ConversationsStatusFilter) : RetrieveConversationRequest()

    enum class ConversationsStatusFilter {
        Closed,
        Open,
        All
    }
}
