/*
 * Exposes two live streams of agents from the local database: the rows selectMyself returns, and
 * every agent stored with the access value EDIT_ACCESS. Each emitted list is mapped entity by
 * entity through the single-entity Agent builder, so the userId comes from the agent row.
 */
package com.nordalix.conversations.sdk.repository.agents

import com.nordalix.conversations.reactive.RxSchedulers
import com.nordalix.conversations.repository.agents.AgentEntityQueries
import com.nordalix.conversations.sdk.repository.extensions.asFlowableList
import io.reactivex.Flowable

class AgentReader(
    private val agentEntityQueries: AgentEntityQueries,
    private val schedulers: RxSchedulers
) {

    fun readAgentMyself(): Flowable<List<Agent>> =
        agentEntityQueries.selectMyself()
            .asFlowableList(schedulers)
            .map { agentEntityList ->
                agentEntityList.map { agentEntity -> Agent.from(agentEntity) }
            }

    fun readAllAgentsWithPermission(): Flowable<List<Agent>> =
        agentEntityQueries.selectAllWithAccess(EDIT_ACCESS)
            .asFlowableList(schedulers)
            .map { agentEntityList ->
                agentEntityList.map { agentEntity -> Agent.from(agentEntity) }
            }

    companion object {
        private const val EDIT_ACCESS = 2L
    }
}
