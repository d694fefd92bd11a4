/*
 * Holds one message's plain text and HTML bodies keyed by message id, and prints them as an
 * indented multi-line block.
 */
package com.nordalix.conversations.repository.messages

data class MessagePartTextEntity(
    val messageId: String,
    val text: String,
    val html: String
) {
    override fun toString(): String = """
  |MessagePartTextEntity [
  |  messageId: $messageId
  |  text: $text
  |  html: $html
  |]
  """.trimMargin()
}
