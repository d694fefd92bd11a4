/*
 * Refreshes the full agent list from the API into the local agent table and serves reads from the
 * database. getApi writes what the server returns, while queryDatabase reads through
 * agentReader.readAllAgentsWithPermission.
 */
package com.nordalix.conversations.sdk.repository.agents

import com.nordalix.conversations.reactive.RxSchedulers
import com.nordalix.conversations.repository.agents.AgentEntityQueries
import com.nordalix.conversations.sdk.repository.EntityFactory
import com.nordalix.conversations.sdk.repository.RepositoryRetrieval
import com.nordalix.conversations.sdk.repository.RxTransactionAdapter
import com.nordalix.conversations.sdk.repository.networking.ConversationsApiService
import com.nordalix.conversations.telemetry.Telemetry
import io.reactivex.Completable
import io.reactivex.Flowable

public class AgentsRetrieval internal constructor(private val conversationsApiService: ConversationsApiService,
    internal val agentEntityQueries: AgentEntityQueries,
    private val rxTransactionAdapter: RxTransactionAdapter,
    private val agentReader: AgentReader,
    override val schedulers: RxSchedulers,
    override val telemetry: Telemetry
    )
    : RepositoryRetrieval<RetrieveAgentRequest.All, Agent>() {

    /**
     * agentsGet receives null for all four of its parameters.
     */
    override fun getApi(request: RetrieveAgentRequest.All): Completable =
        conversationsApiService.rxConversationApiCompletable { service ->
            service.agentsGet(null, null, null, null).map { agentsResponse ->
                rxTransactionAdapter.blockingTransaction {
                    // All inserts run in one blocking transaction on the thread running this map.
                    // An empty data list inserts nothing, and agents missing from the response are
                    // not deleted here.
                    agentsResponse.data.forEach { agent ->
                        agentEntityQueries.insert(
                            EntityFactory.from(agent),
                        )
                    }
                }
            }
        }


    /**
     * The read comes from agentReader, not from the list fetched in getApi.
     */
    override fun queryDatabase(request: RetrieveAgentRequest.All): Flowable<List<Agent>> =
        agentReader.readAllAgentsWithPermission()
}
