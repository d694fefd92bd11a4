/*
 * Implements the availability contract by turning each AgentStatusRequest into a SetAgentStatus
 * call on the injected AgentStatusRepository, so callers see only completion or failure.
 */
package com.nordalix.conversations.repository.agents

import com.nordalix.conversations.repository.agents.AgentAvailabilityRepository.AgentStatusRequest
import com.nordalix.conversations.sdk.repository.agents.AgentStatusRepository
import com.nordalix.conversations.sdk.repository.agents.SetAgentStatus
import io.reactivex.Completable

class AgentAvailabilityRepositoryReal internal constructor(private val agentStatusRepository: AgentStatusRepository) :
    AgentAvailabilityRepository {

    override fun changeAgentStatus(agentStatusRequest: AgentStatusRequest): Completable {
        val apiRequest = SetAgentStatus(
            agentId = agentStatusRequest.agentId,
            status = agentStatusRequest.agentStatus
        )
        // ignoreElement drops the value that update emits and keeps only its completion or error.
        return agentStatusRepository.update(apiRequest).ignoreElement()
    }
}
