/*
 * Holds one conversation row's display values: texts, preformatted date, id and status flags.
 */
package com.nordalix.conversations.presentation.inbox.list

data class ConversationItem(
    val title: String,
    val body: String,
    val formattedDate: String,
    val conversationId: String,
    val isUnread: Boolean,
    val isClosed: Boolean,
    val visitorOnline: Boolean
)
