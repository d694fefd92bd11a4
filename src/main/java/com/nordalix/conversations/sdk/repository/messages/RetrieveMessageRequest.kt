/*
 * Selects messages to retrieve by conversation. lastUpdate is a mutable body property of the
 * sealed parent, so the data class's equals and hashCode ignore it.
 */
package com.nordalix.conversations.sdk.repository.messages

import com.nordalix.conversations.sdk.repository.RetrieveRequest

import java.util.Date
import java.util.UUID

sealed class RetrieveMessageRequest : RetrieveRequest {
    var lastUpdate: Date? = null

    data class ForConversation(val conversationId: UUID) : RetrieveMessageRequest()
}
