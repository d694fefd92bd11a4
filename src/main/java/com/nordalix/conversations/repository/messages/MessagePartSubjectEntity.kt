/*
 * Holds one message's subject text keyed by message id, and prints it as an indented multi-line
 * block.
 */
package com.nordalix.conversations.repository.messages

data class MessagePartSubjectEntity(
    val messageId: String,
    val text: String
) {
    override fun toString(): String = """
  |MessagePartSubjectEntity [
  |  messageId: $messageId
  |  text: $text
  |]
  """.trimMargin()
}
