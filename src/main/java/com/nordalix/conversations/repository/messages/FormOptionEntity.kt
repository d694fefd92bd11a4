/*
 * Immutable row for one form option of a message; toString prints every field on its own line,
 * with trimMargin stripping the leading pipes.
 */
package com.nordalix.conversations.repository.messages

data class FormOptionEntity(
    val messageId: String,
    val id: String,
    val type: String,
    val label: String,
    val response: String?,
    val position: Long,
) {
    override fun toString(): String = """
  |FormOptionEntity [
  |  messageId: $messageId
  |  id: $id
  |  type: $type
  |  label: $label
  |  response: $response
  |  position: $position
  |]
  """.trimMargin()
}
