/*
 * Mapped conversations from one fetch, flagged when the source reported an error.
 */
package com.nordalix.conversations.repository.conversations

import com.nordalix.conversations.repository.data.Conversation

data class GetConversationsResponse(val items: List<Conversation>, val hasErrorFetchingData: Boolean = false)
