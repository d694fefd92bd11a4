/*
 * Sends a message typed in the inbox and exposes its progress as LiveData of SendMessageState.
 * sendConversation builds a Facebook message or a chat from the channel and logs the matching
 * analytics event. It then runs the send use case through the injected Completable transformer and
 * posts state before and after the send. conversationUri must be set before any send.
 */
package com.nordalix.conversations.presentation.inbox.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.nordalix.conversations.analytics.ActiveCampaignAnalytics
import com.nordalix.conversations.domain.usecase.inbox.SendMessageUseCase
import com.nordalix.conversations.extension.sendMessageAsChat
import com.nordalix.conversations.extension.sendMessageAsFacebookMessage
import com.nordalix.conversations.presentation.AbstractViewModel
import com.nordalix.conversations.presentation.state.StatefulModel
import com.nordalix.conversations.reactive.RxTransformers
import com.nordalix.conversations.repository.data.SendConversation
import com.nordalix.conversations.repository.data.SendConversation.SendChat
import com.nordalix.conversations.repository.data.SendConversation.SendFacebookMessage
import com.nordalix.conversations.telemetry.Telemetry

internal class SendConversationViewModel(
    private val sendMessageUseCase: SendMessageUseCase,
    private val activeCampaignAnalytics: ActiveCampaignAnalytics,
    private val telemetry: Telemetry,
    private val rxTransformers: RxTransformers
) : AbstractViewModel(), StatefulModel<SendMessageState> {

    /**
     * Must be assigned before sendConversation is called, because reading a lateinit property
     * before it is set throws.
     */
    lateinit var conversationUri: String

    /**
     * Each change copies this value and posts it again, so fields that are not touched, such as
     * isEmailEnabled, carry over between emissions.
     */
    private var currentState = SendMessageState()

    private val _state = MutableLiveData<SendMessageState>()

    override val state: LiveData<SendMessageState> = _state

    private fun getSendConversation(text: String, channel: MessageChannel?): SendConversation {
        // Only FacebookMessenger gives a Facebook message; every other channel, including null,
        // falls back to a chat.
        return when (channel) {
            is MessageChannel.FacebookMessenger -> SendFacebookMessage(conversationUri, text)
            else -> SendChat(conversationUri, text)
        }
    }

    fun sendConversation(messageText: String, channel: MessageChannel?) {
        // Emit state to indicate processing has started
        currentState = currentState.copy(isProcessing = true)
        // postValue can be called off the main thread, but observers see only the latest of
        // several posts made in quick succession.
        _state.postValue(currentState)

        val sendConversation = getSendConversation(messageText, channel)

        // This mirrors the branch in getSendConversation, so the analytics event always matches
        // the type being sent.
        if (sendConversation is SendFacebookMessage) {
            activeCampaignAnalytics.sendMessageAsFacebookMessage()
        } else {
            activeCampaignAnalytics.sendMessageAsChat()
        }

        // The subscription is passed to addDisposable from AbstractViewModel, so it is not left
        // untracked.
        sendMessageUseCase.execute(sendConversation)
            .compose(rxTransformers.completableIoTransformer())
            .subscribe(
                {
                    // on success
                    currentState = currentState.copy(isProcessing = false)
                    // Only isProcessing changes here, so an error left by an earlier failed send
                    // stays in the state.
                    _state.postValue(currentState)
                },
                { error ->
                    // on error
                    telemetry.recordNonFatalException(error)

                    // error.message may be null, and in that case the error field is cleared
                    // rather than filled.
                    currentState = currentState.copy(isProcessing = false, error = error.message)
                    _state.postValue(currentState)
                }
            ).also { addDisposable(it) }
    }

    companion object {
        private const val FB_MSG_INDEX = 1
    }
}
