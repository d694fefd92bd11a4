/*
 * Loads the agents a conversation can be assigned to, lists the current user first and the rest by
 * status, and reassigns or unassigns the conversation, publishing each outcome as a State through
 * LiveData. initialize must run first: it stores the conversation and current assignee, posts the
 * current state, and starts the agent stream. That stream combines the all-agents and self
 * queries, then combines the result with connectivityObservable, so no list arrives until a
 * connectivity value is pushed after the subscription. The adapter reads agentsList through
 * getAgentCount and bindAgent, and a row click calls updateAssignee, whose result becomes
 * ConversationReassigned or Error.
 */
package com.nordalix.conversations.presentation.inbox.conversation.assign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.nordalix.conversations.presentation.AbstractViewModel
import com.nordalix.conversations.reactive.RxTransformers
import com.nordalix.conversations.sdk.repository.agents.Agent
import com.nordalix.conversations.sdk.repository.agents.AgentsRepository
import com.nordalix.conversations.sdk.repository.agents.RetrieveAgentRequest
import com.nordalix.conversations.sdk.repository.conversations.ConversationsRepository
import com.nordalix.conversations.sdk.repository.conversations.UpdateConversationRequest
import com.nordalix.conversations.sdk.repository.exceptions.RetrieveRepositoryException
import com.nordalix.conversations.sdk.repository.facade.RepositoryResponse

import io.reactivex.subjects.PublishSubject

import io.reactivex.Observable

internal class AgentAssignViewModel(
    private val conversationsRepository: ConversationsRepository,
    private val agentsRepository: AgentsRepository,
    private val rxTransformers: RxTransformers
) : AbstractViewModel() {

    /**
     * Set only by initialize; updateAssignee reads it, so calling it before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var conversationId: String

    /**
     * Null or empty means unassigned; it sets AgentsLoaded.unassigned and decides which row shows
     * the check mark.
     */
    private var assigneeId: String? = null
    private var currentState: State = State.Initial
    private val internalState = MutableLiveData<State>()

    val state: LiveData<State>
        get() = internalState

    var agentsList: List<Agent> = listOf()
        private set

    /**
     * A PublishSubject keeps no past value, so a value pushed before getAgents subscribes is lost
     * and the agent list waits for the next one.
     */
    val connectivityObservable = PublishSubject.create<Boolean>()

    private fun emitError() {
        currentState = State.Error
        emitState()
    }

    private fun emitState() {
        // postValue may run off the main thread; if several states are posted before the main
        // thread runs, observers see only the last.
        internalState.postValue(currentState)
    }

    private fun getAgents() {
        // distinctUntilChanged drops a list equal, element by element, to the previous one, so an
        // unchanged refresh does not re-emit AgentsLoaded.
        val disposable = retrieveAgentInfo().distinctUntilChanged().mapAccordingConnectivity().subscribe(
            { agents ->
                if (agents.isEmpty()) {
                    // An empty list also stands for a failed query, because retrieveAgentInfo maps
                    // any failure to listOf().
                    setState { State.Error }
                } else {
                    agentsList = agents
                    setState { State.AgentsLoaded(assigneeId.isNullOrEmpty()) }
                }
            },
            {
                setState { State.Error }
            }
        )

        addDisposable(disposable)
    }

    /**
     * Only the agents field is read here; an Error becomes an empty list, with the cause or an
     * IllegalStateException kept in error.
     */
    private fun RepositoryResponse<Agent, RetrieveRepositoryException>.getUnwrappedResponse(): AgentResponse =
        when (this) {
            is RepositoryResponse.Success -> AgentResponse(agents = this.items)
            is RepositoryResponse.Error -> AgentResponse(error = this.error.cause ?: IllegalStateException("Unknown repository error"))
        }

    private fun RepositoryResponse<Agent, RetrieveRepositoryException>.isSuccessResponse() = this is RepositoryResponse.Success

    // While offline, every agent's status is reported as unknown. The connectivity value reaches
    // the subject only once the activity starts, after the stored agents may already have come.
    private fun Observable<List<Agent>>.mapAccordingConnectivity(): Observable<List<Agent>> =
        Observable.combineLatest(this, connectivityObservable, { agents, isConnectedOnline ->
            if (isConnectedOnline) {
                agents
            } else {
                // For example [A ONLINE] while offline becomes [A UNKNOWN]; when connectivity
                // returns, combineLatest re-emits the stored list with its original statuses.
                agents.map { agent -> agent.copy(status = Agent.AgentStatus.UNKNOWN) }
            }
        })

    private fun retrieveAgentInfo() =
        Observable.combineLatest(
            agentsRepository.retrieve(RetrieveAgentRequest.All).toObservable(),
            agentsRepository.retrieve(RetrieveAgentRequest.Self).toObservable()
        ) { agents, me ->
            if (agents.isSuccessResponse() && me.isSuccessResponse()) {
                // If the self response is a Success with no items, first() throws; RxJava delivers
                // that as onError, so getAgents sets Error.
                val filteredAgents = agents.getUnwrappedResponse().agents.filter { it.id != me.getUnwrappedResponse().agents.first().id }
                // Every item of the self response goes first, then the others sorted; with self B
                // and all agents [A OFFLINE, B ONLINE, C ONLINE] the result is [B, C, A].
                me.getUnwrappedResponse().agents + sort(filteredAgents)
            } else {
                listOf()
            }
        }

    private fun setState(provider: () -> State) {
        val newState = provider.invoke()
        currentState = newState
        emitState()
    }

    // Online agents first, then offline ones, then those with any other status.
    private fun sort(agents: List<Agent>): List<Agent> {
        val onlineAgents = mutableListOf<Agent>()
        val offlineAgents = mutableListOf<Agent>()
        val unknownAgents = mutableListOf<Agent>()

        agents.forEach { agent ->
            when (agent.status) {
                Agent.AgentStatus.ONLINE -> onlineAgents.add(agent)
                Agent.AgentStatus.OFFLINE -> offlineAgents.add(agent)
                else -> unknownAgents.add(agent)
            }
        }

        // Order within each group stays as received, so [X OFFLINE, Y ONLINE, Z OFFLINE] becomes
        // [Y, X, Z].
        return onlineAgents + offlineAgents + unknownAgents
    }

    private fun updateAssignee(newAssigneeId: String?) {
        // A null assigneeId, sent by unassignConversation, clears the assignee.
        val updateRequest = UpdateConversationRequest.SetAssignee(conversationId = conversationId, assigneeId = newAssigneeId)
        val disposable = conversationsRepository.update(updateRequest)
            .compose(rxTransformers.singleIoTransformer())
            .subscribe({ response ->
                when (response) {
                    is RepositoryResponse.Success -> {
                        // assigneeId and agentsList stay unchanged; only the state tells the
                        // observer the update succeeded.
                        currentState = State.ConversationReassigned
                        emitState()
                    }
                    is RepositoryResponse.Error -> emitError()
                }

            }, { emitError() })

        addDisposable(disposable)
    }

    fun bindAgent(holder: AgentViewHolder, index: Int) {
        val agent = agentsList[index]
        // The divider is hidden only on the last row, and the check mark shows where the agent's
        // id as a string equals assigneeId.
        holder.bind(agent, index != agentsList.size - 1, agent.id.toString() == assigneeId) {
            updateAssignee(agent.id.toString())
        }
    }

    fun getAgentCount() = agentsList.size

    fun initialize(conversationId: String, assigneeId: String?) {
        this.conversationId = conversationId
        this.assigneeId = assigneeId

        // Posts whatever currentState holds, Initial on a first call; each further call starts
        // another agent subscription.
        emitState()
        getAgents()
    }

    fun unassignConversation() {
        updateAssignee(null)
    }

    /**
     * Initial before loading, AgentsLoaded once a non-empty list is stored, ConversationReassigned
     * after a successful update, and Error for an empty list, a failed query or a failed update.
     */
    sealed class State {
        object Initial : State()
        class AgentsLoaded(val unassigned: Boolean = true) : State()
        object ConversationReassigned : State()
        object Error : State()
    }

    private data class AgentResponse(
        val agents: List<Agent> = emptyList(),
        val error: Throwable? = null
    )
}
