/*
 * Routes an agent retrieval request to one of three retrievals by its subtype: a single agent by
 * id, the current agent, or all agents.
 */
package com.nordalix.conversations.sdk.repository.agents

import com.nordalix.conversations.sdk.repository.RetrieveRepository
import com.nordalix.conversations.sdk.repository.exceptions.RetrieveRepositoryException
import com.nordalix.conversations.sdk.repository.facade.RepositoryResponse
import io.reactivex.Flowable

public class AgentsRepository(
    private val agentByIdRetrieval: AgentByIdRetrieval,
    private val agentSelfRetrieval: AgentSelfRetrieval,
    private val agentsRetrieval: AgentsRetrieval
) :
    RetrieveRepository<RetrieveAgentRequest, Agent> {
    /**
     * As a when expression with is checks and no else branch, this only compiles while the listed
     * subtypes cover RetrieveAgentRequest, so a new subtype needs a new branch here.
     */
    override fun retrieve(request: RetrieveAgentRequest): Flowable<RepositoryResponse<Agent, RetrieveRepositoryException>> =
        when (request) {
            is RetrieveAgentRequest.ById -> agentByIdRetrieval.retrieve(request)
            is RetrieveAgentRequest.Self -> agentSelfRetrieval.retrieve(request)
            is RetrieveAgentRequest.All -> agentsRetrieval.retrieve(request)
        }
}
