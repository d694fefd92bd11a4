/*
 * Loads the conversation list for the chosen agent and status filters, keeps each conversation
 * paired with a visitor-online flag, and publishes screen state through `state` and single-row
 * presence changes through `presenceUpdate`. `getConversations` emits a Loading state and then
 * subscribes to the repository. Each response replaces the whole list, restarts one presence
 * subscription per conversation that has a visitor URI, and emits a Refreshed state. Every state
 * emission passes through `emitNewState`, which recomputes `isEmpty` from the current list. A list
 * adapter reads rows through `getConversationCount` and `retrieveConversationAt`, and rebinds the
 * index that `presenceUpdate` reports.
 */
package com.nordalix.conversations.presentation.inbox.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.nordalix.conversations.R
import com.nordalix.conversations.domain.usecase.inbox.AgentFilter
import com.nordalix.conversations.domain.usecase.inbox.ConversationFilters
import com.nordalix.conversations.domain.usecase.inbox.ConversationLoadingState
import com.nordalix.conversations.domain.usecase.inbox.StatusFilter
import com.nordalix.conversations.domain.usecase.presence.ObserveVisitorPresenceUseCase
import com.nordalix.conversations.presentation.AbstractViewModel
import com.nordalix.conversations.presentation.common.DateFormatter
import com.nordalix.conversations.presentation.common.StringLoader
import com.nordalix.conversations.presentation.state.StatefulModel
import com.nordalix.conversations.presentation.state.ViewState
import com.nordalix.conversations.reactive.RxTransformers
import com.nordalix.conversations.repository.conversations.ConversationsRepository
import com.nordalix.conversations.repository.conversations.GetConversationsResponse
import com.nordalix.conversations.repository.data.AcMessage
import com.nordalix.conversations.repository.data.Conversation
import com.nordalix.conversations.repository.data.Presence
import com.nordalix.conversations.telemetry.Telemetry
import io.reactivex.disposables.Disposable

internal class ConversationListViewModel(
    private val stringLoader: StringLoader,
    private val conversationsRepository: ConversationsRepository,
    private val observeVisitorPresenceUseCase: ObserveVisitorPresenceUseCase,
    private val dateFormatter: DateFormatter,
    private val rxTransformers: RxTransformers,
    private val telemetry: Telemetry
) : AbstractViewModel(), StatefulModel<ConversationListViewModel.State> {

    private val _state = MutableLiveData<State>()
    /**
     * Lazy, so the string is loaded only the first time an error state is emitted.
     */
    private val genericErrorMessage by lazy {
        stringLoader.getString(R.string.generic_error_message)
    }
    override val state: LiveData<State> = _state

    /**
     * Carries the list index of the row whose visitor presence just changed, not a count.
     */
    private val _presenceUpdate = MutableLiveData<Int>()
    val presenceUpdate: LiveData<Int> = _presenceUpdate

    /**
     * The Boolean is the visitor's online flag; it starts false for every entry and changes only
     * when a presence event arrives.
     */
    private val conversations = mutableListOf<Pair<Conversation, Boolean>>()
    private var currentState: State = State()
    private var conversationsUpdateDisposable: Disposable? = null
    /**
     * Kept apart from the base class's disposables so that only the presence subscriptions can be
     * dropped when the list is replaced.
     */
    private var presenceDisposables = mutableListOf<Disposable>()

    init {
        // Publishes the default State straight away, so observers get a value (NotStarted, not
        // empty) before any load.
        emitState()
    }

    /**
     * Unless a state is passed in, the loading state stays as it is and only the error message is
     * added.
     */
    private fun emitErrorState(
        e: Throwable,
        state: ConversationLoadingState = currentState.conversationLoadingState
    ) {
        telemetry.recordNonFatalException(e)
        emitNewState(conversationLoadingState = state, errorMessage = genericErrorMessage)
    }

    private fun emitLoadingState() {
        emitNewState(conversationLoadingState = ConversationLoadingState.Loading)
    }

    private fun emitNewConversationListsRefreshedState(hasErrorFetchingData: Boolean = false) {
        emitNewState(conversationLoadingState = ConversationLoadingState.Refreshed(hasErrorFetchingData))
    }

    /**
     * The error falls back to null on each call, so any later emission, such as Loading, clears an
     * error shown earlier.
     */
    private fun emitNewState(
        conversationLoadingState: ConversationLoadingState,
        errorMessage: String? = null
    ) {
        // Checked at emit time; for example, a response with zero items gives isEmpty = true.
        val isEmpty = getConversationCount() == 0
        currentState = currentState.copy(
            error = errorMessage,
            isEmpty = isEmpty,
            conversationLoadingState = conversationLoadingState
        )
        emitState()
    }

    private fun emitState() {
        _state.value = currentState
    }

    private fun handleConversationUpdate(getConversationsResponse: GetConversationsResponse) {
        // The list is replaced in full, so every online flag resets to false until presence events
        // arrive again.
        conversations.clear()
        val withOnlineStatus = getConversationsResponse.items.map { it to false }
        conversations.addAll(withOnlineStatus)
        // Presence subscriptions capture list indexes, so they have to be rebuilt for the new
        // list.
        handlePresenceUpdates(conversations.map { it.first })
        emitNewConversationListsRefreshedState(getConversationsResponse.hasErrorFetchingData)
    }

    private fun handlePresenceUpdates(list: List<Conversation>) {
        // The old subscriptions are disposed first; otherwise their callbacks would write their
        // old indexes into the new list.
        presenceDisposables.forEach { it.dispose() }
        presenceDisposables.clear()

        // A conversation without a visitorUri gets no subscription and stays marked offline.
        list.forEachIndexed { index, conversation ->
            conversation.visitorUri?.let { uri ->
                observePresenceUpdates(uri, conversation, index)
            }
        }
    }

    private fun observePresenceUpdates(
        visitorUri: String,
        conversation: Conversation,
        index: Int
    ) {
        observeVisitorPresenceUseCase.execute(visitorUri)
            .compose(rxTransformers.flowableIoTransformer())
            .subscribe({ presence ->
                telemetry.recordInfo("Presence change for visitor %s to %s".format(conversation.visitorUri, presence))
                // Replaces the pair at the captured index; for example, Online at index 2 gives
                // (conversation, true), and then 2 is emitted for that row.
                conversations[index] = conversations[index].first to (presence is Presence.Online)
                _presenceUpdate.value = index
            }, {
                // A presence error is only recorded, and the row keeps its last flag.
                telemetry.recordNonFatalException(it)
            }).also {
                presenceDisposables.add(it)
                addDisposable(it)
            }
    }

    /**
     * Returns an empty string when the conversation has no last message.
     */
    private fun parseConversationFormattedDate(conversation: Conversation): String {
        return conversation.lastMessage?.let { message ->
            dateFormatter.formatColloquialDate(message.receivedAt)
        }.orEmpty()
    }

    /**
     * Chooses the preview text from the type of the last message; message types not listed here
     * give an empty body.
     */
    private fun parseConversationItemBody(conversation: Conversation): String {
        return when (val message = conversation.lastMessage) {
            is AcMessage.TextMessage -> {
                // A null sender counts as an agent, so its text is wrapped in the agent_message
                // format.
                if (message.sender?.isVisitor == true) {
                    message.messageText
                } else {
                    stringLoader.getString(R.string.agent_message, message.messageText)
                }
            }

            is AcMessage.FbMediaMessage -> {
                stringLoader.getString(R.string.conversation_new_media_message)
            }

            is AcMessage.EmailRequestForm -> {
                stringLoader.getString(R.string.capture_form_sent_agent)
            }

            is AcMessage.EmailRequestFormResponse -> {
                stringLoader.getString(R.string.capture_form_received)
            }

            is AcMessage.Question -> {
                // A question whose response is null or empty counts as only sent.
                if (message.questionResponse.isNullOrEmpty()) {
                    stringLoader.getString(R.string.question_sent)
                } else {
                    stringLoader.getString(R.string.question_received)
                }
            }

            is AcMessage.MessageDownloadError -> {
                stringLoader.getString(R.string.error_loading_message)
            }

            else -> ""
        }
    }

    fun getConversationCount() = conversations.size

    fun getConversations(agentFilter: Int, messageFilter: Int) {
        emitLoadingState()
        // Only the newest filter subscription may update the list, so the previous one is disposed
        // first.
        conversationsUpdateDisposable?.dispose()
        ConversationFilters(
            AgentFilter.fromIntValue(agentFilter),
            StatusFilter.fromIntValue(messageFilter)
        )
            .let { filters ->
                conversationsRepository.getConversations(filters)
                    .compose(rxTransformers.flowableIoTransformer())
                    .subscribe({
                        handleConversationUpdate(it)
                    }, {
                        // On failure the list keeps its previous contents, and the state shows a
                        // refresh that had an error, along with the generic message.
                        emitErrorState(it, ConversationLoadingState.Refreshed(true))
                    })
            }.also {
                conversationsUpdateDisposable = it
                addDisposable(it)
            }
    }

    /**
     * The position must be within getConversationCount(); any other value throws from the list
     * access.
     */
    fun retrieveConversationAt(position: Int): ConversationItem {
        conversations[position].first.let { conversation ->
            val title = conversation.visitorDisplayName ?: stringLoader.getString(R.string.unknown_sender)
            return ConversationItem(
                title = title,
                body = parseConversationItemBody(conversation),
                formattedDate = parseConversationFormattedDate(conversation),
                conversationId = conversation.id,
                isUnread = conversation.isUnread,
                isClosed = conversation.status == Conversation.Status.Closed,
                visitorOnline = conversations[position].second
            )
        }
    }

    /**
     * This class never changes isLoggedIn or isProcessing, so they keep their defaults.
     */
    data class State(
        val isLoggedIn: Boolean = true,
        val error: String? = null,
        val isEmpty: Boolean = false,
        val conversationLoadingState: ConversationLoadingState = ConversationLoadingState.NotStarted,
        override val isProcessing: Boolean = false,
    ) : ViewState
}
