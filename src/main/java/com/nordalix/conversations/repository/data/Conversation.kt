/*
 * Models a conversation with its visitor, last message, status and messenger connection state.
 */
package com.nordalix.conversations.repository.data

import com.nordalix.conversations.sdk.repository.connections.Connection
import java.util.Date

data class Conversation(
        val id: String,
        val visitorUri: String?,
        val visitorDisplayName: String?,
        val visitorEmailAddress: String?,
        val isUnread: Boolean,
        val lastMessage: AcMessage?,
        val createdAt: Date?,
        val status: Status,
        val fbMessengerEnabled: Boolean,
        val fbMessengerConnectionStatus: Connection.ConnectionStatus,
        val assigneeId: String?
) {
    /**
     * Status is a closed set of three singleton objects, so a when over Status can cover every
     * case without an else branch.
     */
    sealed class Status {
        object Open : Status()
        object Closed : Status()
        object Unknown : Status()
    }
}
