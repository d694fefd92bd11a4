/*
 * Bundles one agent filter and one status filter into a value compared by content.
 */
package com.nordalix.conversations.domain.usecase.inbox

data class ConversationFilters(
    val agentFilter: AgentFilter,
    val statusFilter: StatusFilter
)
