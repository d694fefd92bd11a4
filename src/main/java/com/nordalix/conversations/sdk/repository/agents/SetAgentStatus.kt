/*
 * Update request pairing an agent's string id with the status to set.
 */
package com.nordalix.conversations.sdk.repository.agents

import com.nordalix.conversations.sdk.repository.UpdateRequest

data class SetAgentStatus(val agentId: String, val status: Agent.AgentStatus) : UpdateRequest
