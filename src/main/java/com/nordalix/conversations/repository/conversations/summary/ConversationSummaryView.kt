/*
 * Holds one flattened summary row per conversation. It joins conversation state, visitor profile
 * fields and optional connection and assignee values, and it can render itself as labelled
 * multi-line text.
 */
package com.nordalix.conversations.repository.conversations.summary

/**
 * Only connectionChannel, connectionStatus and assignee may be null. When one of them is null,
 * toString prints the literal text null for it.
 */
data class ConversationSummaryView(
    val conversationId: String,
    val createdAt: String,
    val lastMessageId: String,
    val unreadCount: Int,
    val status: String,
    val hasUnread: Boolean,
    val lastMessageUpdatedAt: String,
    val visitorId: String,
    val name: String,
    val displayName: String,
    val email: String,
    val phone: String,
    val avatarUrl: String,
    val presenceStatus: Long,
    val connectionChannel: String?,
    val connectionStatus: String?,
    val assignee: String?
){
  /**
   * trimMargin removes each line's indent up to and including the bar and drops the blank first
   * and last lines, so the output starts with the class name.
   */
  override fun toString(): String {
    return """
      |ConversationSummaryView [
      |  conversationId: $conversationId
      |  createdAt: $createdAt
      |  lastMessageId: $lastMessageId
      |  unreadCount: $unreadCount
      |  status: $status
      |  hasUnread: $hasUnread
      |  lastMessageUpdatedAt: $lastMessageUpdatedAt
      |  visitorId: $visitorId
      |  name: $name
      |  displayName: $displayName
      |  email: $email
      |  phone: $phone
      |  avatarUrl: $avatarUrl
      |  presenceStatus: $presenceStatus
      |  connectionChannel: $connectionChannel
      |  connectionStatus: $connectionStatus
      |  assignee: $assignee
      |]
      """.trimMargin()
  }
}
