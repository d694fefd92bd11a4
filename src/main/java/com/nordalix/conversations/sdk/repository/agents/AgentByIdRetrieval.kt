/*
 * Answers a by-id agent request from the local database alone. The API step completes at once
 * without fetching anything. The query step observes the agent rows for the requested id as a
 * Flowable and turns each emitted row list into Agent models, so it emits again whenever the
 * stored rows change.
 */
package com.nordalix.conversations.sdk.repository.agents

import com.nordalix.conversations.reactive.RxSchedulers
import com.nordalix.conversations.repository.agents.AgentEntityQueries
import com.nordalix.conversations.sdk.repository.RepositoryRetrieval
import com.nordalix.conversations.sdk.repository.extensions.asFlowableList
import com.nordalix.conversations.telemetry.Telemetry
import io.reactivex.Completable
import io.reactivex.Flowable

class AgentByIdRetrieval(
    private val agentEntityQueries: AgentEntityQueries,
    override val schedulers: RxSchedulers,
    override val telemetry: Telemetry
) : RepositoryRetrieval<RetrieveAgentRequest.ById, Agent>() {

    override fun getApi(request: RetrieveAgentRequest.ById): Completable = Completable.complete()

    override fun queryDatabase(request: RetrieveAgentRequest.ById): Flowable<List<Agent>> {
        // selectById takes the id as a string, so the UUID is turned into its string form before
        // the query.
        val agentId = request.agentId.toString()
        return agentEntityQueries.selectById(agentId)
            .asFlowableList(schedulers)
            .map { agentEntities ->
                agentEntities.map { agentEntity ->
                    Agent.from(agentEntity)
                }
            }
    }
}
