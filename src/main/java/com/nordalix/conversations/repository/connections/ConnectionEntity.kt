/*
 * A plain record of connection data, whose toString prints each field on its own indented line.
 */
package com.nordalix.conversations.repository.connections

data class ConnectionEntity(
    val id: String,
    val channel: String,
    val status: String
) {
    override fun toString(): String = """
  |ConnectionEntity [
  |  id: $id
  |  channel: $channel
  |  status: $status
  |]
  """.trimMargin()
}
