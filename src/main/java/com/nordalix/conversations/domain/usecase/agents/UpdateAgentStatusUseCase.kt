package com.nordalix.conversations.domain.usecase.agents

import com.nordalix.conversations.domain.usecase.CompletableUseCase
import com.nordalix.conversations.repository.agents.AgentAvailabilityRepository
import lb.b_2

internal class UpdateAgentStatusUseCase(
    private val agentAvailabilityRepository: AgentAvailabilityRepository
) : CompletableUseCase<AgentAvailabilityRepository.AgentStatusRequest> {

    /**
     * Delegates directly; whatever the repository returns, including its errors, reaches the
     * caller unchanged.
     */
    override fun execute(request: AgentAvailabilityRepository.AgentStatusRequest): b_2 {
        return agentAvailabilityRepository.changeAgentStatus(request)
    }
}
