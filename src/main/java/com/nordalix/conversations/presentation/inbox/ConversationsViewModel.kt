/*
 * Keeps the inbox screen's state as one immutable State value, replaced through copy and pushed to
 * observers through LiveData after each change. Public calls load the signed-in agent, log out,
 * change the agent's status or record where the retry message stands. Each Rx call runs through
 * the shared I/O transformers, and its disposable is handed to the base class. Failures are sent
 * to telemetry; loading the agent and logging out also put a generic error string into the state.
 */
package com.nordalix.conversations.presentation.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.nordalix.conversations.R
import com.nordalix.conversations.domain.usecase.agents.UpdateAgentStatusUseCase
import com.nordalix.conversations.domain.usecase.inbox.StatusFilter
import com.nordalix.conversations.presentation.AbstractViewModel
import com.nordalix.conversations.presentation.common.StringLoader
import com.nordalix.conversations.presentation.state.StatefulModel
import com.nordalix.conversations.presentation.state.ViewState
import com.nordalix.conversations.reactive.RxTransformers
import com.nordalix.conversations.repository.agents.AgentAvailabilityRepository
import com.nordalix.conversations.repository.authentication.AuthenticationRepository
import com.nordalix.conversations.sdk.repository.agents.Agent
import com.nordalix.conversations.sdk.repository.agents.AgentsRepository
import com.nordalix.conversations.sdk.repository.agents.RetrieveAgentRequest
import com.nordalix.conversations.sdk.repository.exceptions.RetrieveRepositoryException
import com.nordalix.conversations.sdk.repository.facade.RepositoryResponse
import com.nordalix.conversations.telemetry.Telemetry

internal class ConversationsViewModel(
    private val agentsRepository: AgentsRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val updateAgentStatusUseCase: UpdateAgentStatusUseCase,
    private val rxTransformers: RxTransformers,
    private val stringLoader: StringLoader,
    private val telemetry: Telemetry
) : AbstractViewModel(), StatefulModel<ConversationsViewModel.State> {

    private val _state = MutableLiveData<State>()
    override val state: LiveData<State> = _state

    /**
     * The single source for every emission: each change builds a new copy from this and then posts
     * it, so fields set earlier carry over into later states.
     */
    private var currentState: State = State()

    var conversationFilterStatus: Int = 0

    /**
     * A default State is posted first, so observers get an initial value before any request runs.
     */
    init {
        emitState()
        conversationFilterStatus = StatusFilter.Open.intValue
    }

    private fun emitState() {
        // postValue delivers on the main thread, so several posts made before that delivery can
        // merge, and observers then see only the last one.
        _state.postValue(currentState)
    }

    /**
     * An Error response still replaces the agent, with null id, name and avatar and UNKNOWN
     * availability. Any other response type leaves the state as it was.
     */
    private fun handleRepositoryResponse(response: RepositoryResponse<Agent, RetrieveRepositoryException>) {
        if (response is RepositoryResponse.Success) {
            handleSuccessResponse(response)
        } else if (response is RepositoryResponse.Error) {
            currentState = currentState.copy(
                loggedInAgent = LoggedInAgent(
                    null,
                    null,
                    null,
                    agentAvailability = mapAgentStatus(null)
                )
            )
            emitState()
        }
    }

    /**
     * Only the first item is read. If items is empty, every field is null and availability maps to
     * UNKNOWN. For example, a first agent with status ONLINE gives availability ONLINE.
     */
    private fun handleSuccessResponse(response: RepositoryResponse.Success<Agent, RetrieveRepositoryException>) {
        currentState = currentState.copy(
            loggedInAgent = LoggedInAgent(
                response.items.firstOrNull()?.id?.toString(),
                response.items.firstOrNull()?.displayName,
                response.items.firstOrNull()?.avatarUrl,
                agentAvailability = mapAgentStatus(response.items.firstOrNull()?.status)
            )
        )
        emitState()
    }

    private fun mapAgentStatus(status: Agent.AgentStatus?): AgentAvailability {
        // The else branch covers null and every status other than ONLINE and OFFLINE, so it always
        // gives UNKNOWN for those.
        return when (status) {
            Agent.AgentStatus.ONLINE -> AgentAvailability.ONLINE
            Agent.AgentStatus.OFFLINE -> AgentAvailability.OFFLINE
            else -> AgentAvailability.UNKNOWN
        }
    }

    /**
     * Stream errors go through the second callback, while repository-level failures arrive as
     * Error responses in the first callback.
     */
    fun initializeAgentForAvatar() {
        val disposable = agentsRepository
            .retrieve(RetrieveAgentRequest.Self)
            .compose(rxTransformers.flowableIoTransformer())
            .subscribe(
                { response ->
                    handleRepositoryResponse(response)
                },
                { error ->
                    telemetry.recordNonFatalException(error)
                    // Nothing in this class clears error, so this text stays in every later state
                    // until it is replaced.
                    currentState = currentState.copy(
                        error = stringLoader.getString(R.string.generic_error_message)
                    )
                    emitState()
                }
            )
        addDisposable(disposable)
    }

    fun logOut() {
        val disposable = authenticationRepository.logout()
            .compose(rxTransformers.completableIoTransformer())
            .subscribe(
                {
                    // Observers see isLoggedIn go false only after the logout call completes; if
                    // it fails, the flag stays true.
                    currentState = currentState.copy(isLoggedIn = false)
                    emitState()
                },
                { error ->
                    telemetry.recordNonFatalException(error)
                    currentState = currentState.copy(
                        error = stringLoader.getString(R.string.generic_error_message)
                    )
                    emitState()
                }
            )
        addDisposable(disposable)
    }

    fun setRetryMessageState(newState: RetryMessageState) {
        currentState = currentState.copy(retryMessageState = newState)
        emitState()
    }

    /**
     * A null agent sends no request and only logs an info event. When the update fails, it is
     * recorded and the state does not change.
     */
    fun updateAgentStatus(agent: String?, agentStatus: Agent.AgentStatus) {
        agent?.let {
            val disposable = updateAgentStatusUseCase.execute(AgentAvailabilityRepository.AgentStatusRequest(it, agentStatus))
                .compose(rxTransformers.completableIoTransformer())
                .subscribe(
                    {
                        // Set to true and never reset here, so each later emission also reports
                        // true.
                        currentState = currentState.copy(agentStatusUpdated = true)
                        _state.postValue(currentState)
                    },
                    { error ->
                        telemetry.recordNonFatalException(error)
                    }
                )
            addDisposable(disposable)
        } ?: telemetry.recordInfo("Agent is null")
    }

    /**
     * isProcessing satisfies ViewState but is never changed by this class.
     */
    data class State(
        val isLoggedIn: Boolean = true,
        val error: String? = null,
        val retryMessageState: RetryMessageState = RetryMessageState.None,
        val loggedInAgent: LoggedInAgent? = null,
        val agentStatusUpdated: Boolean? = false,
        override val isProcessing: Boolean = false
    ) : ViewState

    sealed class RetryMessageState {
        object None : RetryMessageState()
        object ShowRetryMessage : RetryMessageState()
        object RetryMessageButtonClicked : RetryMessageState()
    }

    enum class AgentAvailability {
        ONLINE, OFFLINE, UNKNOWN
    }

    /**
     * Every field except availability can be null, because it is built from either an empty
     * response or an error.
     */
    data class LoggedInAgent(
        val agentId: String?,
        val displayName: String?,
        val avatarUrl: String?,
        val agentAvailability: AgentAvailability
    )
}
