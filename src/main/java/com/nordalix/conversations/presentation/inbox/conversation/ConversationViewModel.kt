/*
 * Drives the screen for one conversation. configureWith stores the id, resets the message list to
 * a header placeholder, logs which screen opened it and loads settings. Once settings arrive, two
 * streams start, one for messages and one for conversation details. Every change copies the
 * immutable ConversationState held in currentState and posts the copy through LiveData. Message
 * emissions rebuild _messageTypes, flag a refresh and mark the conversation read, while
 * conversation emissions rebuild the reply channels and start visitor presence tracking once. The
 * view clears the one-shot error and refresh flags through the acknowledge methods.
 */
package com.nordalix.conversations.presentation.inbox.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.nordalix.conversations.R
import com.nordalix.conversations.analytics.ActiveCampaignAnalytics
import com.nordalix.conversations.domain.usecase.GetConversationSettingsUseCase
import com.nordalix.conversations.domain.usecase.execute
import com.nordalix.conversations.domain.usecase.inbox.ConversationUseCase
import com.nordalix.conversations.domain.usecase.inbox.MarkConversationReadUseCase
import com.nordalix.conversations.domain.usecase.inbox.UpdateConversationStatusUseCase
import com.nordalix.conversations.domain.usecase.presence.ObserveVisitorPresenceUseCase
import com.nordalix.conversations.extension.formatMessageHeaderDate
import com.nordalix.conversations.extension.markComplete
import com.nordalix.conversations.extension.markReopened
import com.nordalix.conversations.extension.shallowCopy
import com.nordalix.conversations.extension.tapConversationFromList
import com.nordalix.conversations.extension.tapConversationFromNotification
import com.nordalix.conversations.presentation.AbstractViewModel
import com.nordalix.conversations.presentation.common.StringLoader
import com.nordalix.conversations.presentation.inbox.list.ConversationListFragment
import com.nordalix.conversations.presentation.launch.LaunchActivity
import com.nordalix.conversations.presentation.state.StatefulModel
import com.nordalix.conversations.reactive.RxTransformers
import com.nordalix.conversations.repository.conversations.ConversationsRepository
import com.nordalix.conversations.repository.data.AcMessage
import com.nordalix.conversations.repository.data.Conversation
import com.nordalix.conversations.repository.data.ConversationSettings
import com.nordalix.conversations.repository.data.Presence
import com.nordalix.conversations.repository.messages.MessagesRepository
import com.nordalix.conversations.sdk.repository.connections.Connection
import com.nordalix.conversations.telemetry.Telemetry
import io.reactivex.disposables.Disposable

/**
 * Conversation ViewModel responsible for observing data associated with a single conversation.
 */
internal class ConversationViewModel(
    private val conversationUseCase: ConversationUseCase,
    private val messagesRepository: MessagesRepository,
    private val getConversationSettingsUseCase: GetConversationSettingsUseCase,
    private val updateConversationStatusUseCase: UpdateConversationStatusUseCase,
    private val markConversationReadUseCase: MarkConversationReadUseCase,
    private val observeVisitorPresenceUseCase: ObserveVisitorPresenceUseCase,
    private val rxTransformers: RxTransformers,
    private val stringLoader: StringLoader,
    private val messageTypeConverter: MessageTypeConverter,
    private val activeCampaignAnalytics: ActiveCampaignAnalytics,
    private val telemetry: Telemetry
) : AbstractViewModel(), StatefulModel<ConversationState> {

    /**
     * Never thrown here; an instance is only passed to telemetry when an email request form
     * response arrives with every contact field blank.
     */
    class EmptyCaptureFormInfoException : Exception("No capture form info was found")

    /**
     * The single source for the screen state: each update replaces it with a copy and posts that
     * copy, so the copy and the post must stay together.
     */
    private var currentState: ConversationState = ConversationState()
    private val _state = MutableLiveData<ConversationState>()
    override val state: LiveData<ConversationState> = _state

    /**
     * Holds the latest raw message list, replaced wholesale on each emission; getMessages hands
     * out this list itself.
     */
    private val messages: MutableList<AcMessage> = mutableListOf()

    var assignedAgentId: String? = null
        private set
    /**
     * Set from settings before either stream starts, so conversationUpdatedState always sees the
     * configured value.
     */
    private var conversationAllowsEmails: Boolean = false
    var conversationId: String? = null
        private set
    /**
     * Set when the newest Messenger message is more than 24 hours old; messageChannelUpdated then
     * disables replies on the Messenger channel.
     */
    private var fbMessengerExpired: Boolean = false
    /**
     * A plain field, not LiveData, so the view reads it through getShowRetryIndicator when a
     * refresh state arrives.
     */
    private var showRetryIndicator: Boolean = false

    /**
     * Empty header inserted by configureWith so the header slot exists before the conversation
     * loads; setConversationHeader later overwrites it in place.
     */
    private val messageHeaderPlaceholder = MessageType.HeaderMessage("")
    /**
     * Message entries first, then the single header entry at the end, because processNewMessages
     * inserts messages at index 0.
     */
    private val _messageTypes: MutableList<MessageType> = mutableListOf()

    private val _presenceIndicator = MutableLiveData<Boolean>()
    private val presenceIndicator: LiveData<Boolean> = _presenceIndicator
    /**
     * Keeps the presence subscription to one, although the conversation stream calls
     * observeForPresenceChanges on every emission.
     */
    private var observingPresenceChanges = false

    /**
     * Kept separately so a new messages subscription can dispose the previous one before replacing
     * it.
     */
    private var messagesUpdateDisposable: Disposable? = null

    init {
        // Gives observers an initial empty state before any data loads.
        _state.postValue(currentState)
    }

    /**
     * Reports once per empty response in each emission, so a re-emitted list reports the same
     * response again.
     */
    private fun checkForEmptyEmailRequest(acMessages: List<AcMessage>) {
        acMessages.forEach {
            if (it is AcMessage.EmailRequestFormResponse && it.isEmptyFormResponse()) {
                telemetry.recordNonFatalException(EmptyCaptureFormInfoException())
            }
        }
    }

    /**
     * Receives the settings Single's result; RxJava passes a null error only together with a
     * value, which is what makes the settings!! below hold.
     */
    private fun configureWithSettings(
        conversationId: String,
        settings: ConversationSettings?,
        error: Throwable?
    ) {
        if (error != null) {
            emitErrorState(error)
        } else {
            conversationAllowsEmails = settings!!.isEmailEnabled
            observeForMessages(conversationId)
            observeForConversationUpdates(conversationId)
        }
    }

    private fun conversationUpdatedState(conversation: Conversation) {
        val status = conversation.status
        // Falls back to the generic unknown-sender string when the visitor has no display name.
        val title = conversation.visitorDisplayName ?: stringLoader.getString(R.string.unknown_sender)
        val subtitle = conversation.visitorUri
        // Email is offered only when settings allow it and the visitor has an address; with
        // settings on but no address the list is just Chat or Messenger.
        val isEmailEnabled = conversationAllowsEmails && !conversation.visitorEmailAddress.isNullOrEmpty()
        val messageChannels =
            getMessageChannels(
                isEmailEnabled,
                conversation.fbMessengerEnabled,
                conversation.fbMessengerConnectionStatus
            )
        currentState = currentState.copy(
            conversationTitle = title,
            visitorUri = subtitle,
            messageChannels = messageChannels,
            conversationStatus = status,
        )
        // Reapplies the current selection, kept within the new channel list, so replyStatus is
        // recomputed against it.
        messageChannelUpdated(currentState.selectedChannelIndex.coerceAtMost(messageChannels.lastIndex))
        _state.postValue(currentState)
    }

    /**
     * The error message stays in the state until acknowledgeMessage clears it, so it is not lost
     * on re-observation.
     */
    private fun emitErrorState(throwable: Throwable) {
        telemetry.recordNonFatalException(throwable)
        val error = stringLoader.getString(R.string.generic_error_message)
        currentState = currentState.copy(error = error)
        _state.postValue(currentState)
    }

    /**
     * One-shot flag; it stays true until the view calls acknowledgeMessagesRefreshed.
     */
    private fun emitMessagesRefreshedState() {
        currentState = currentState.copy(shouldRefreshMessages = true)
        _state.postValue(currentState)
    }

    /**
     * The first entry is always Messenger or Chat, so the list is never empty. For example,
     * Messenger enabled with a non-ACTIVE status and email on gives [FacebookMessenger(false),
     * Email(true)].
     */
    private fun getMessageChannels(
        isEmailEnabled: Boolean,
        fbEnabled: Boolean,
        fbStatus: Connection.ConnectionStatus?
    ): MutableList<MessageChannel> {
        val list = mutableListOf<MessageChannel>()

        if (fbEnabled) {
            list.add(MessageChannel.FacebookMessenger(isChannelActive(fbStatus)))
        } else {
            list.add(MessageChannel.Chat(true))
        }

        if (isEmailEnabled) {
            list.add(MessageChannel.Email(true))
        }

        return list
    }

    /**
     * A null status counts as inactive.
     */
    private fun isChannelActive(fbStatus: Connection.ConnectionStatus?): Boolean {
        return fbStatus == Connection.ConnectionStatus.ACTIVE
    }

    /**
     * Empty only when all four contact fields are null or empty; a single filled field makes it
     * non-empty.
     */
    private fun AcMessage.EmailRequestFormResponse.isEmptyFormResponse(): Boolean {
        return this.contact.email.isNullOrEmpty() &&
                this.contact.fullName.isNullOrEmpty() &&
                this.contact.organization.isNullOrEmpty() &&
                this.contact.phoneNumber.isNullOrEmpty()
    }

    /**
     * Runs after every message update that changed the list; failures only go to telemetry and do
     * not touch the state.
     */
    private fun markConversationAsRead(conversationId: String) {
        markConversationReadUseCase.execute(conversationId)
            .compose(rxTransformers.completableIoTransformer())
            .subscribe({
                telemetry.recordInfo("Conversation Marked as Read")
            }, {
                telemetry.recordNonFatalException(it)
            })
            .run { addDisposables(this) }
    }

    /**
     * Each emission refreshes the header text, the channels and the title, then starts presence
     * tracking and records the assignee.
     */
    private fun observeForConversationUpdates(conversationId: String) {
        conversationUseCase.execute(conversationId)
            .compose(rxTransformers.flowableIoTransformer())
            .subscribe(
                {
                    setConversationHeader(it)
                    conversationUpdatedState(it)
                    // Presence is tracked for the first non-null visitor URI only; later URI
                    // changes are ignored because of the guard flag.
                    it.visitorUri?.let { visitorUri -> observeForPresenceChanges(visitorUri) }
                    assignedAgentId = it.assigneeId
                },
                { emitErrorState(it) }
            )
            .run { addDisposable(this) }
    }

    private fun observeForMessages(conversationId: String) {
        // Without this, calling configureWith again would leave an older stream also rewriting
        // messages and _messageTypes.
        messagesUpdateDisposable?.dispose()
        messagesUpdateDisposable = messagesRepository.getMessages(conversationId)
            .compose(rxTransformers.flowableIoTransformer())
            .map { it.processNewMessages() }
            .subscribe(
                { updated -> onObserveForMessages(updated, conversationId) },
                { emitErrorState(it) }
            )
            .also {
                addDisposable(it)
            }
    }

    private fun observeForPresenceChanges(visitorUri: String) {
        // Set before subscribing, so repeated conversation emissions return here immediately.
        if (observingPresenceChanges) {
            return
        }
        observingPresenceChanges = true

        observeVisitorPresenceUseCase.execute(visitorUri)
            .compose(rxTransformers.flowableIoTransformer())
            .subscribe(
                {
                    val logText = String.format("Presence change for visitor %s to %s", visitorUri, it)
                    telemetry.recordInfo(logText)
                    // Only Presence.Online maps to true; every other presence value shows as
                    // offline.
                    _presenceIndicator.postValue(it is Presence.Online)
                },
                { telemetry.recordNonFatalException(it) }
            )
            .also {
                addDisposable(it)
            }
    }

    private fun onObserveForMessages(updated: Boolean, conversationId: String) {
        // Skips the refresh and the read receipt when processNewMessages reports no change, i.e.
        // an empty emission.
        if (updated) {
            emitMessagesRefreshedState()
            markConversationAsRead(conversationId)
        }
    }

    /**
     * Process the incoming new messages.
     * Hint: [MessageType.HeaderMessage] is not a part of the incoming list.
     * @return true if visible messages changed, false otherwise
     */
    private fun List<AcMessage>.processNewMessages(): Boolean {
        checkForEmptyEmailRequest(this)
        // Runs before the list is replaced and may post a new replyStatus on its own.
        setLastFacebookMessageTimestamp(this)
        messages.clear()
        messages.addAll(this)
        // Drops only the message entries, so the header, or its placeholder, survives every
        // emission.
        _messageTypes.removeAll { it !is MessageType.HeaderMessage }
        // ArrayList.addAll returns true whenever the inserted list is non-empty, so three messages
        // give true even if they match the previous ones, and zero messages give false.
        val updated = _messageTypes.addAll(
            0,
            messageTypeConverter.from(this.sortedByDescending { it.sentAt })
        )
        return updated
    }

    /**
     * Replaces the first header in place, or inserts one at index 0 if configureWith has not
     * placed a placeholder.
     */
    private fun setConversationHeader(conversation: Conversation) {
        val headerMessageType = MessageType.HeaderMessage(
            stringLoader.getString(
                R.string.conversation_began,
                conversation.createdAt.formatMessageHeaderDate()
            )
        )
        val existingMessageHeaderIndex =
            _messageTypes.indexOfFirst { it is MessageType.HeaderMessage }
        if (existingMessageHeaderIndex != INDEX_NOT_FOUND) {
            _messageTypes[existingMessageHeaderIndex] = headerMessageType
        } else {
            _messageTypes.add(0, headerMessageType)
        }
    }

    private fun setLastFacebookMessageTimestamp(
        it: List<AcMessage>
    ) {
        // The timestamp of the newest FbMessage in epoch milliseconds, or null when the list has
        // none, which leaves the expiry flag untouched.
        val latestFacebookMessageTimestamp =
            it.filterIsInstance<AcMessage.FbMessage>().sortedByDescending { msg -> msg.sentAt }
                .firstOrNull()?.sentAt?.time
        latestFacebookMessageTimestamp?.let {
            // A message sent 25 hours ago is 90,000,000 ms old, more than 86,400,000, so the flag
            // is set and the current selection is re-applied to recompute replyStatus.
            if (System.currentTimeMillis() - latestFacebookMessageTimestamp > TWENTY_FOUR_HOUR_MILLISECOND) {
                fbMessengerExpired = true
                messageChannelUpdated(currentState.selectedChannelIndex)
            }
        }
    }

    fun acknowledgeMessage() {
        currentState = currentState.copy(error = null)
        _state.postValue(currentState)
    }

    fun acknowledgeMessagesRefreshed() {
        currentState = currentState.copy(shouldRefreshMessages = false)
        _state.postValue(currentState)
    }

    /**
     * Each call resets the list to the placeholder and fetches settings again before the streams
     * restart.
     */
    fun configureWith(conversationId: String, source: Class<*>) {
        this.conversationId = conversationId
        _messageTypes.clear()
        _messageTypes.add(messageHeaderPlaceholder)

        // Compares exact classes, so a subclass of either screen falls into the else branch.
        when (source) {
            ConversationListFragment::class.java -> {
                activeCampaignAnalytics.tapConversationFromList()
            }
            LaunchActivity::class.java -> {
                activeCampaignAnalytics.tapConversationFromNotification()
            }
            else -> {
                telemetry.recordInfo("ConversationViewModel#configureWith unexpected source: $source")
            }
        }

        getConversationSettingsUseCase.execute()
            .compose(rxTransformers.singleIoTransformer())
            .subscribe { response, error ->
                configureWithSettings(conversationId, response, error)
            }
            .run { addDisposable(this) }
    }

    /**
     * Goes through shallowCopy, unlike getMessages, which exposes the backing list.
     */
    fun getMessageTypes(): List<MessageType> {
        return _messageTypes.shallowCopy()
    }

    /**
     * The returned list is cleared and refilled on the next message emission.
     */
    fun getMessages(): List<AcMessage> {
        return messages
    }

    fun getPresenceIndicator(): LiveData<Boolean> {
        return presenceIndicator
    }

    fun getShowRetryIndicator(): Boolean {
        return showRetryIndicator
    }

    /**
     * The index must lie within messageChannels, as only the empty case is checked. With
     * [FacebookMessenger(true), Email(true)] and an expired flag, index 0 gives
     * Disabled(fb_messenger_expired) and index 1 gives Enabled.
     */
    fun messageChannelUpdated(index: Int) {
        if (currentState.messageChannels.isEmpty()) {
            return
        }
        val replyStatus = when (val selectedChannel = currentState.messageChannels[index]) {
            is MessageChannel.FacebookMessenger -> {
                // Inactivity is checked before expiry, so an inactive Messenger shows the inactive
                // message even when it has also expired.
                when {
                    !selectedChannel.channelActive -> ReplyStatus.Disabled(R.string.fb_messenger_inactive)
                    fbMessengerExpired -> ReplyStatus.Disabled(R.string.fb_messenger_expired)
                    else -> ReplyStatus.Enabled
                }
            }
            else -> ReplyStatus.Enabled
        }
        currentState = currentState.copy(selectedChannelIndex = index, replyStatus = replyStatus)
        _state.postValue(currentState)
    }

    /**
     * The returned Disposable is not added to this ViewModel's disposables, so the caller owns it;
     * the result is null when no conversation is configured.
     */
    fun retryMessages(): Disposable? {
        return conversationId?.let { conversationId ->
            setShowRetryIndicator(true)
            // Posts a refresh right after setting the indicator so the view can show it; success
            // and failure both clear it and refresh again.
            emitMessagesRefreshedState()
            messagesRepository.retryGetMessages(conversationId).compose(rxTransformers.completableIoTransformer())
                .subscribe({
                    setShowRetryIndicator(false)
                    emitMessagesRefreshedState()
                }, {
                    telemetry.recordNonFatalException(it)
                    setShowRetryIndicator(false)
                    emitMessagesRefreshedState()
                })
        }
    }

    fun setShowRetryIndicator(value: Boolean) {
        showRetryIndicator = value
    }

    fun updateConversationStatus(conversationStatus: Conversation.Status) {
        // Analytics fire before the request and even when no conversation is configured; other
        // statuses send no event.
        if (conversationStatus is Conversation.Status.Open) {
            activeCampaignAnalytics.markReopened()
        } else if (conversationStatus is Conversation.Status.Closed) {
            activeCampaignAnalytics.markComplete()
        }
        conversationId?.let { conversationId ->
            updateConversationStatusUseCase.execute(
                ConversationsRepository.ConversationStatusRequest(conversationId, conversationStatus)
            )
                .compose(rxTransformers.completableIoTransformer())
                .subscribe(
                    {
                        // The status that was set goes with the flag: the conversation stream may
                        // not have brought it yet, and the activity reports it to the inbox.
                        currentState = currentState.copy(
                            conversationStatusUpdated = true,
                            conversationStatus = conversationStatus
                        )
                        _state.postValue(currentState)
                    },
                    { error -> emitErrorState(error) }
                )
                .run { addDisposable(this) }
        } ?: telemetry.recordInfo("Conversation is null")
    }

    companion object {
        /**
         * Matches what indexOfFirst returns when no element matches.
         */
        private const val INDEX_NOT_FOUND = -1
        /**
         * 86,400,000 ms; it fits in an Int and is compared against a Long difference.
         */
        private const val TWENTY_FOUR_HOUR_MILLISECOND = 24 * 60 * 60 * 1000
    }
}
