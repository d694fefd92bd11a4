/*
 * Row for a conversation field change carried by a message, with a nullable reason and nullable
 * current and previous values.
 */
package com.nordalix.conversations.repository.messages

data class MessagePartConversationUpdateEntity(
    val messageId: String,
    val field_: String,
    val reason: String?,
    val currentValue: String?,
    val previousValue: String?,
) {
    override fun toString(): String = """
  |MessagePartConversationUpdateEntity [
  |  messageId: $messageId
  |  field_: $field_
  |  reason: $reason
  |  currentValue: $currentValue
  |  previousValue: $previousValue
  |]
  """.trimMargin()
}
