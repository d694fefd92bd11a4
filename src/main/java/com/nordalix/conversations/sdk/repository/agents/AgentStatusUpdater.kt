/*
 * Sends a PATCH for an agent whose body carries at most a status, and turns the outcome into a
 * RepositoryResponse. updateStatus calls patchAgent, which builds the body with
 * getAgentUpdateRequest. Errors from the patch call come back as a successful Single holding
 * RepositoryResponse.Error, so subscribers check the response type rather than an error callback.
 */
package com.nordalix.conversations.sdk.repository.agents

import com.nordalix.conversations.repository.networking.model.AgentAttributes
import com.nordalix.conversations.repository.networking.model.AgentRequestBody
import com.nordalix.conversations.sdk.repository.exceptions.UpdateRepositoryException
import com.nordalix.conversations.sdk.repository.facade.RepositoryResponse
import com.nordalix.conversations.sdk.repository.networking.ConversationsApiService
import com.nordalix.conversations.telemetry.Telemetry
import java.util.UUID
import io.reactivex.Single

public class AgentStatusUpdater internal constructor(private val conversationsApiService: ConversationsApiService, internal val telemetry: Telemetry) {

    internal fun getAgentUpdateRequest(status: Agent.AgentStatus? = null): AgentRequestBody {
        val agentRequestBody = AgentRequestBody()
        val agentData = com.nordalix.conversations.repository.networking.model.Agent()
        val agentAttributes = AgentAttributes()
        // With a null status the attributes keep their default status, and the body still carries
        // a data object with attributes. Agent.from maps the SDK status to the networking model
        // value.
        status?.let {
            agentAttributes.status = Agent.from(it)
        }
        agentRequestBody.data = agentData
        agentData.attributes = agentAttributes
        return agentRequestBody
    }

    private fun patchAgent(
        agentId: UUID,
        status: Agent.AgentStatus? = null,
    ): Single<RepositoryResponse<Agent, UpdateRepositoryException>> =
        conversationsApiService.rxConversationApi { service ->
            service.agentsIdPatch(
                agentId,
                getAgentUpdateRequest(
                    status,
                ),
            ).map<RepositoryResponse<Agent, UpdateRepositoryException>> {
                // Success holds an empty list: the patched agent is neither read from the response
                // nor stored, so a new retrieval is needed to see the change.
                RepositoryResponse.Success(
                    emptyList(),
                )
            }.onErrorReturn {
                // The failure is logged as non-fatal before it becomes an Error with the original
                // cause.
                telemetry.recordNonFatalException(it)
                RepositoryResponse.Error(UpdateRepositoryException(cause = it))
            }
        }

    public fun updateStatus(
        agentId: UUID,
        status: Agent.AgentStatus,
    ): Single<RepositoryResponse<Agent, UpdateRepositoryException>> =
        patchAgent(agentId, status = status)

}
