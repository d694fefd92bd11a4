/*
 * Changes an agent's availability status through the repository and reports completion or failure
 * as a Completable.
 */
package com.nordalix.conversations.domain.usecase.agents

import com.nordalix.conversations.domain.usecase.CompletableUseCase
import com.nordalix.conversations.repository.agents.AgentAvailabilityRepository
import io.reactivex.Completable

internal class UpdateAgentStatusUseCase(
    private val agentAvailabilityRepository: AgentAvailabilityRepository
) : CompletableUseCase<AgentAvailabilityRepository.AgentStatusRequest> {

    /**
     * The request is forwarded unchanged and no error is caught here, so callers must subscribe
     * and handle failures.
     */
    override fun execute(request: AgentAvailabilityRepository.AgentStatusRequest): Completable {
        return agentAvailabilityRepository.changeAgentStatus(request)
    }
}
