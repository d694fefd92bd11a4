/*
 * Data record for one media part of a message, holding its type, MIME type and URL, all of them
 * required.
 */
package com.nordalix.conversations.repository.messages

data class MessagePartMediaEntity(
    val messageId: String,
    val type: String,
    val mimeType: String,
    val url: String,
) {
    override fun toString(): String = """
  |MessagePartMediaEntity [
  |  messageId: $messageId
  |  type: $type
  |  mimeType: $mimeType
  |  url: $url
  |]
  """.trimMargin()
}
