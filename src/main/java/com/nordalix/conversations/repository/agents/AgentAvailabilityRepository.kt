package com.nordalix.conversations.repository.agents

import com.nordalix.conversations.sdk.repository.agents.Agent
import io.reactivex.Completable

/**
 * Repository handling the Agent's availability status.
 */
interface AgentAvailabilityRepository {

    /**
     * Pairs an agent id with the status to give it; changeAgentStatus takes this as its only
     * input.
     */
    data class AgentStatusRequest(val agentId: String, val agentStatus: Agent.AgentStatus)

    /**
     * Updates an agent's availability status.
     *
     * @param agentStatusRequest the agent and the status to set.
     * @return a Completable that signals when the status update is complete.
     */
    fun changeAgentStatus(agentStatusRequest: AgentStatusRequest): Completable
}
