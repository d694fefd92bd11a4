/*
 * Exposes agent status changes through UpdateRepository by handing the request's agent id and
 * status straight to AgentStatusUpdater. It keeps no state and touches no local tables.
 */
package com.nordalix.conversations.sdk.repository.agents

import com.nordalix.conversations.sdk.repository.UpdateRepository
import com.nordalix.conversations.sdk.repository.exceptions.UpdateRepositoryException
import com.nordalix.conversations.sdk.repository.extensions.uuid
import com.nordalix.conversations.sdk.repository.facade.RepositoryResponse
import io.reactivex.Single

public class AgentStatusRepository(
    private val agentStatusUpdater: AgentStatusUpdater,
) : UpdateRepository<SetAgentStatus, Agent> {
    public override fun update(request: SetAgentStatus): Single<RepositoryResponse<Agent, UpdateRepositoryException>> {
        // The uuid extension turns request.agentId into the UUID that updateStatus takes.
        return agentStatusUpdater.updateStatus(request.agentId.uuid, request.status)
    }
}
