/*
 * Builds the SDK's conversation summary model from a stored ConversationSummaryView row and a
 * Message that the caller has already looked up. The from factory converts the row's raw fields
 * through shared extension properties. Two private helpers build the Facebook Messenger flag and
 * the Visitor from the same row.
 */
package com.nordalix.conversations.sdk.repository.conversations.summary

import com.nordalix.conversations.repository.conversations.summary.ConversationSummaryView
import com.nordalix.conversations.sdk.repository.connections.Connection
import com.nordalix.conversations.sdk.repository.conversations.Conversation
import com.nordalix.conversations.sdk.repository.extensions.conversationStatus
import com.nordalix.conversations.sdk.repository.extensions.offsetDateTime
import com.nordalix.conversations.sdk.repository.extensions.toPresence
import com.nordalix.conversations.sdk.repository.extensions.uuid
import com.nordalix.conversations.sdk.repository.messages.Message
import com.nordalix.conversations.sdk.repository.visitors.Visitor
import org.threeten.bp.OffsetDateTime
import java.util.UUID

/**
 * Immutable summary of one conversation. lastMessage and visitor are required, and only assigneeId
 * may be null.
 */
data class ConversationSummary(
    val id: UUID,
    val status: Conversation.Status,
    val unreadCount: Int,
    val createdAt: OffsetDateTime,
    val lastMessage: Message,
    val visitor: Visitor,
    val fbMessengerEnabled: Boolean,
    val fbMessengerConnectionStatus: Connection.ConnectionStatus,
    val assigneeId: UUID?
) {
    companion object {
        /**
         * The caller must resolve lastMessage first, because the view only holds its id. A null
         * assignee in the view gives a null assigneeId.
         */
        fun from(conversationSummaryView: ConversationSummaryView, lastMessage: Message): ConversationSummary =
            ConversationSummary(
                conversationSummaryView.conversationId.uuid,
                conversationSummaryView.status.conversationStatus,
                conversationSummaryView.unreadCount.toInt(),
                conversationSummaryView.createdAt.offsetDateTime,
                lastMessage,
                conversationSummaryView.visitorFrom(),
                conversationSummaryView.getFbMessengerEnabled(),
                Connection.from(conversationSummaryView.connectionStatus),
                conversationSummaryView.assignee?.uuid
            )

        /**
         * The comparison is exact and case-sensitive, so any other channel value, including a
         * differently cased one, makes the flag false.
         */
        private fun ConversationSummaryView.getFbMessengerEnabled(): Boolean = connectionChannel == "facebook"

        /**
         * Takes the Visitor fields from the row in constructor order and maps presence through
         * toPresence.
         */
        private fun ConversationSummaryView.visitorFrom() = Visitor(
            visitorId.uuid,
            name,
            displayName,
            email,
            phone,
            avatarUrl,
            presenceStatus.toPresence
        )
    }
}
