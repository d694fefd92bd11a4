/*
 * Holds a conversation's settings: the email toggle, its default subject line and the agent
 * avatar.
 */
package com.nordalix.conversations.repository.data

data class ConversationSettings(
    val isEmailEnabled: Boolean,
    val defaultEmailSubjectLine: String,
    val agentAvatar: String
)
