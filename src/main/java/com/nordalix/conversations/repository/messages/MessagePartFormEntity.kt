/*
 * Links a message to a form by id; toString prints both fields.
 */
package com.nordalix.conversations.repository.messages

data class MessagePartFormEntity(
    val messageId: String,
    val id: String,
) {
    override fun toString(): String = """
  |MessagePartFormEntity [
  |  messageId: $messageId
  |  id: $id
  |]
  """.trimMargin()
}
