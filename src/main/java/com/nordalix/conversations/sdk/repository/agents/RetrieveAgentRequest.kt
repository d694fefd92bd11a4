/*
 * Sealed set of agent lookup requests: one agent by UUID, the current agent, or every agent.
 */
package com.nordalix.conversations.sdk.repository.agents

import com.nordalix.conversations.sdk.repository.RetrieveRequest

import java.util.UUID

sealed class RetrieveAgentRequest : RetrieveRequest {

    /**
     * Looks up a single agent by its UUID.
     */
    data class ById(val agentId: UUID) : RetrieveAgentRequest()

    /**
     * Retrieve the current agent
     */
    object Self : RetrieveAgentRequest()

    /**
     * Retrieve all agents
     */
    object All : RetrieveAgentRequest()
}
