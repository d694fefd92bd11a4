/*
 * A flat conversation record with string ids and timestamps, in which only assignee may be null.
 * toString lists every field on its own line inside brackets, so a null assignee prints as null.
 */
package com.nordalix.conversations.repository.conversations

data class ConversationEntity(
    val id: String,
    val visitorId: String,
    val status: String,
    val lastMessageId: String,
    val unreadCount: Int,
    val createdAt: String,
    val lastMessageUpdatedAt: String,
    val connectionId: String,
    val assignee: String?
) {
    override fun toString(): String = """
  |ConversationEntity [
  |  id: $id
  |  visitorId: $visitorId
  |  status: $status
  |  lastMessageId: $lastMessageId
  |  unreadCount: $unreadCount
  |  createdAt: $createdAt
  |  lastMessageUpdatedAt: $lastMessageUpdatedAt
  |  connectionId: $connectionId
  |  assignee: $assignee
  |]
  """.trimMargin()
}
