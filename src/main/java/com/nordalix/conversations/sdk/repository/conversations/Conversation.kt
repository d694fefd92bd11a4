/*
 * Holds the SDK's conversation model and builds it from either a stored ConversationEntity or a
 * network Conversation. The nested Status converts from the API status enum and from a summary
 * status filter, and converts back to the API enum. Both companion factories produce the same
 * fields. The entity path decodes stored values through extension properties, while the network
 * path reads attributes and relationships directly. isUnread is derived from unreadCount rather
 * than stored.
 */
package com.nordalix.conversations.sdk.repository.conversations

import com.nordalix.conversations.repository.conversations.ConversationEntity
import com.nordalix.conversations.repository.networking.model.ConversationAttributes
import com.nordalix.conversations.sdk.repository.conversations.summary.RetrieveConversationSummaryRequest
import com.nordalix.conversations.sdk.repository.extensions.conversationStatus
import com.nordalix.conversations.sdk.repository.extensions.offsetDateTime
import com.nordalix.conversations.sdk.repository.extensions.uuid
import com.nordalix.conversations.sdk.repository.extensions.uuidOrNull
import java.util.UUID
import org.threeten.bp.OffsetDateTime

data class Conversation constructor(
    val id: UUID,
    val visitorId: UUID,
    val status:Status,
    val lastMessageId: UUID?,
    val unreadCount:Int,
    val createdAt :OffsetDateTime
){
    /**
     * Closed set of three singleton states, each carrying its lowercase name in asString.
     */
    sealed class Status(val asString: String) {
        object Open : Status(OPEN)
        object Closed : Status(CLOSED)
        object Unknown : Status(UNKNOWN)

        internal companion object {
            private const val OPEN = "open"
            private const val CLOSED = "closed"
            private const val UNKNOWN = "unknown"

            /**
             * Null, or any API value other than OPEN and CLOSED, becomes Unknown instead of
             * throwing.
             */
            fun from(status: ConversationAttributes.StatusEnum?): Status {
                return when (status) {
                    ConversationAttributes.StatusEnum.OPEN -> Open
                    ConversationAttributes.StatusEnum.CLOSED -> Closed
                    else -> Unknown
                }
            }

            /**
             * Any filter other than Open or Closed falls back to Open, not Unknown.
             */
            fun from(statusFilter: RetrieveConversationSummaryRequest.ConversationsStatusFilter): Status {
                return when(statusFilter){
                    RetrieveConversationSummaryRequest.ConversationsStatusFilter.Open -> Open
                    RetrieveConversationSummaryRequest.ConversationsStatusFilter.Closed -> Closed
                    else -> Open
                }
            }

            /**
             * Reverse mapping, used when building update requests. Unknown has no API equivalent
             * and throws IllegalStateException, so callers may pass only Open or Closed.
             */
            fun from(status: Status): ConversationAttributes.StatusEnum {
                return when (status) {
                    Open -> ConversationAttributes.StatusEnum.OPEN
                    Closed -> ConversationAttributes.StatusEnum.CLOSED
                    else -> {
                        throw IllegalStateException("Invalid Status: $status")
                    }
                }
            }
        }
    }

    /**
     * True for any non-zero count. For example, a count of 3 gives true and a count of 0 gives
     * false.
     */
    val isUnread: Boolean get() = unreadCount != 0

    companion object {
        /**
         * Only lastMessageId goes through uuidOrNull. The other ids are decoded with uuid, so the
         * entity must hold valid values for them.
         */
        fun from(conversationEntity: ConversationEntity): Conversation {
            return Conversation(
                id = conversationEntity.id.uuid,
                visitorId = conversationEntity.visitorId.uuid,
                status = conversationEntity.status.conversationStatus,
                lastMessageId = conversationEntity.lastMessageId.uuidOrNull,
                unreadCount = conversationEntity.unreadCount,
                createdAt = conversationEntity.createdAt.offsetDateTime
            )
        }

        /**
         * The visitor and last-message ids come from relationships, and unreadCount is taken from
         * agentUnreadCount.
         */
        fun from(conversation: com.nordalix.conversations.repository.networking.model.Conversation): Conversation {
            return Conversation(
                id = conversation.id,
                visitorId = conversation.relationships.visitor.data.id,
                status = Status.from(conversation.attributes.status),
                lastMessageId = conversation.relationships.lastMessage.data.id,
                unreadCount = conversation.attributes.agentUnreadCount.toInt(),
                createdAt = conversation.attributes.createdAt
            )
        }
    }
}
