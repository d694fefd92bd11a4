/*
 * Fetches the current agent from the API, saves it as an agent entity and saves its user id as the
 * user-me entity. Reads never use those returned values directly; queryDatabase serves the agent
 * through agentReader.readAgentMyself. getApi is the network half and queryDatabase the database
 * half that RepositoryRetrieval combines.
 */
package com.nordalix.conversations.sdk.repository.agents

import com.nordalix.conversations.reactive.RxSchedulers
import com.nordalix.conversations.repository.agents.AgentEntityQueries
import com.nordalix.conversations.repository.agents.UserMeEntity
import com.nordalix.conversations.repository.agents.UserMeQueries
import com.nordalix.conversations.sdk.repository.EntityFactory
import com.nordalix.conversations.sdk.repository.RepositoryRetrieval
import com.nordalix.conversations.sdk.repository.networking.ConversationsApiService
import com.nordalix.conversations.telemetry.Telemetry
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Gets the current agent
 */
public class AgentSelfRetrieval internal constructor(private val conversationsApiService: ConversationsApiService,
    private val agentEntityQueries: AgentEntityQueries,
    private val userMeQueries: UserMeQueries,
    private val agentReader: AgentReader,
    override val schedulers: RxSchedulers,
    override val telemetry: Telemetry
    )
    : RepositoryRetrieval<RetrieveAgentRequest.Self, Agent>() {

    /**
     * The first map inserts the agent entity before the second map runs, so the agent row is
     * already written when the user-me row is inserted.
     */
    override fun getApi(request: RetrieveAgentRequest.Self): Completable =
        conversationsApiService.rxConversationApiCompletable { service ->
            service.agentsMyselfGet().map { response ->
                EntityFactory.from(response).also { agentEntity ->
                    agentEntityQueries.insert(agentEntity)
                }
            }.map {
                // The user id is stored through toString, so UserMeEntity holds it as text.
                userMeQueries.insert(UserMeEntity(it.userId.toString()))
            }
        }


    override fun queryDatabase(request: RetrieveAgentRequest.Self): Flowable<List<Agent>> =
        agentReader.readAgentMyself()
}
