/*
 * Data record for one stored message row: its conversation, an optional sender with a required
 * sender type, source and destination channels, timestamps kept as strings, and a Long position.
 */
package com.nordalix.conversations.repository.messages

data class MessageEntity(
    val id: String,
    val conversationId: String,
    val senderId: String?,
    val senderType: String,
    val sourceChannel: String,
    val destinationChannel: String,
    val createdAt: String,
    val updatedAt: String,
    val position: Long,
) {
    override fun toString(): String = """
  |MessageEntity [
  |  id: $id
  |  conversationId: $conversationId
  |  senderId: $senderId
  |  senderType: $senderType
  |  sourceChannel: $sourceChannel
  |  destinationChannel: $destinationChannel
  |  createdAt: $createdAt
  |  updatedAt: $updatedAt
  |  position: $position
  |]
  """.trimMargin()
}
