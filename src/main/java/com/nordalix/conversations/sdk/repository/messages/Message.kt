package com.nordalix.conversations.sdk.repository.messages

import com.nordalix.conversations.repository.messages.MessageEntity
import com.nordalix.conversations.repository.networking.model.GetMessagesResponse
import com.nordalix.conversations.repository.networking.model.Message as ApiMessage
import com.nordalix.conversations.sdk.repository.extensions.offsetDateTime
import com.nordalix.conversations.sdk.repository.extensions.uuid
import com.nordalix.conversations.sdk.repository.extensions.uuidOrNull
import org.threeten.bp.OffsetDateTime
import java.util.UUID

/**
 * Data class representing a message in a conversation.
 *
 * @property id The unique identifier (UUID) of the message.
 * @property conversationId The unique identifier (UUID) of the conversation.
 * @property senderId The ID of the user who sent the message.
 * @property senderType The type of sender for the message.
 * @property sourceChannel The channel through which the message originated.
 * @property destinationChannel The channel to which the message is directed.
 * @property createdAt The timestamp of when the message was created.
 * @property updatedAt The timestamp of the last update to the message.
 * @property messageParts A list of parts that make up the message content.
 * @property hasMessageError A boolean indicating whether the message has any errors.
 * @property position The position of the message in the conversation.
 */
data class Message(
    val id: UUID,
    val conversationId: UUID,
    val senderId: UUID?,
    val senderType: SenderType,
    val sourceChannel: String,
    val destinationChannel: String,
    val createdAt: OffsetDateTime,
    val updatedAt: OffsetDateTime,
    val messageParts: List<MessagePart>,
    val position: Long,
) {
    /**
     * True when at least one part reports an error, so a message with no parts is never in error.
     */
    val hasMessageError get() = messageParts.any { it.hasMessageError }

    /**
     * asString holds the exact sender type string that senderTypeFrom matches against; UNKNOWN
     * uses an empty string and is never produced by a match.
     */
    enum class SenderType(val asString: String) {
        AGENT(SENDER_TYPE_AGENT),
        BOT(SENDER_TYPE_BOT),
        VISITOR(SENDER_TYPE_VISITOR),
        UNKNOWN(""),
    }

    companion object {
        private const val SENDER_TYPE_AGENT = "agents"
        private const val SENDER_TYPE_BOT = "bots"
        private const val SENDER_TYPE_VISITOR = "visitors"

        /**
         * Case-sensitive exact match: null or any other string, such as "Agents", gives UNKNOWN
         * rather than failing.
         */
        private fun senderTypeFrom(string: String?) =
            when (string) {
                SENDER_TYPE_AGENT -> SenderType.AGENT
                SENDER_TYPE_BOT -> SenderType.BOT
                SENDER_TYPE_VISITOR -> SenderType.VISITOR
                else -> SenderType.UNKNOWN
            }

        /**
         * The conversationId argument is only a fallback, used when the API message carries no
         * conversation relationship id.
         */
        internal fun from(
            apiMessage: ApiMessage,
            conversationId: UUID,
        ): Message =
            Message(
                id = apiMessage.id,
                conversationId = apiMessage.relationships?.conversation?.data?.id ?: conversationId,
                senderId = apiMessage.relationships?.sender?.data?.id,
                senderType = senderTypeFrom(apiMessage),
                sourceChannel = apiMessage.attributes.sourceChannel,
                destinationChannel = apiMessage.attributes.destinationChannel,
                createdAt = apiMessage.attributes.createdAt,
                updatedAt = apiMessage.attributes.updatedAt,
                messageParts = MessagePart.from(message = apiMessage),
                position = apiMessage.attributes.position.toLong(),
            )

        /**
         * A missing sender relationship or type gives UNKNOWN.
         */
        private fun senderTypeFrom(apiMessage: ApiMessage): SenderType {
            return senderTypeFrom(apiMessage.relationships?.sender?.data?.type)
        }

        /**
         * Parts are supplied by the caller rather than read from the entity; id and conversationId
         * go through getUuid, while senderId uses getUuidOrNull.
         */
        internal fun from(
            messageEntity: MessageEntity,
            messageParts: List<MessagePart>,
        ) = Message(
            id = messageEntity.id.uuid,
            conversationId = messageEntity.conversationId.uuid,
            senderId = messageEntity.senderId?.uuidOrNull,
            senderType = senderTypeFrom(messageEntity.senderType),
            sourceChannel = messageEntity.sourceChannel,
            destinationChannel = messageEntity.destinationChannel,
            createdAt = messageEntity.createdAt.offsetDateTime,
            updatedAt = messageEntity.updatedAt.offsetDateTime,
            messageParts = messageParts,
            position = messageEntity.position,
        )

        /**
         * Every message gets the same fallback conversationId, output keeps the response order,
         * and empty data gives an empty list.
         */
        internal fun from(
            messageResponse: GetMessagesResponse,
            conversationId: UUID,
        ): List<Message> {
            return messageResponse.data.map {
                from(
                    apiMessage = it,
                    conversationId = conversationId,
                )
            }
        }

    }
}
