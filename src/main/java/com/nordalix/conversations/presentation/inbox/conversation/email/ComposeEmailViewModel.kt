/*
 * Holds the compose-email screen state and publishes each change through LiveData. Setting
 * conversationUri loads the conversation, which fills in the recipient address and, through a
 * separate lookup keyed on the last message's send time, the subject. registerObservers feeds
 * typed subject and body text into the same state, and sendClicked sends whatever the state holds,
 * then either marks the screen to exit or sets an error message. Every change replaces
 * currentState with a copy and then calls emitState, so the LiveData always mirrors currentState;
 * each subscription is passed to addDisposable.
 */
package com.nordalix.conversations.presentation.inbox.conversation.email

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.nordalix.conversations.R
import com.nordalix.conversations.analytics.ActiveCampaignAnalytics
import com.nordalix.conversations.domain.usecase.inbox.ConversationUseCase
import com.nordalix.conversations.domain.usecase.messages.EmailSubjectRequest
import com.nordalix.conversations.domain.usecase.messages.GetEmailSubject
import com.nordalix.conversations.domain.usecase.messages.SendEmail
import com.nordalix.conversations.domain.usecase.messages.SendEmailRequest
import com.nordalix.conversations.extension.asEmailSubjectTimestamp
import com.nordalix.conversations.extension.sendMessageAsEmail
import com.nordalix.conversations.presentation.AbstractViewModel
import com.nordalix.conversations.presentation.common.StringLoader
import com.nordalix.conversations.presentation.state.StatefulModel
import com.nordalix.conversations.reactive.RxTransformers
import com.nordalix.conversations.repository.data.Conversation
import com.nordalix.conversations.telemetry.Telemetry
import io.reactivex.Observable

internal class ComposeEmailViewModel(
    defaultState: ComposeEmailState,
    private val sendEmail: SendEmail,
    private val getEmailSubject: GetEmailSubject,
    private val conversationUseCase: ConversationUseCase,
    private val stringLoader: StringLoader,
    private val telemetry: Telemetry,
    private val activeCampaignAnalytics: ActiveCampaignAnalytics,
    private val rxTransformers: RxTransformers
) : AbstractViewModel(),
    StatefulModel<ComposeEmailState> {

    /**
     * Working copy of the state that all reads and updates go through. Each change assigns a new
     * copy here and is followed by emitState, so observers see the latest value. It is first
     * assigned in init from defaultState.
     */
    private var currentState: ComposeEmailState

    private val _state: MutableLiveData<ComposeEmailState> = MutableLiveData()

    override val state: LiveData<ComposeEmailState> = _state

    /**
     * Each non-null assignment starts another conversation subscription whose results update the
     * state. Assigning null only stores the value, and sendClicked then throws if it is called.
     */
    var conversationUri: String? = null
        set(value) {
            field = value
            if (value != null) {
                conversationUseCase.execute(value)
                    .compose(rxTransformers.flowableIoTransformer())
                    .subscribe(
                        { conversation ->
                            setVisitorEmail(conversation)
                        },
                        { exception ->
                            telemetry.recordNonFatalException(exception)
                            telemetry.recordInfo("Unable to retrieve conversation: ${exception.message}")
                        }
                    )
                    .let(::addDisposable)
            }
        }

    init {
        currentState = defaultState
        // The value is set synchronously so observers get the default state at once. Later updates
        // use postValue because they come from subscription callbacks.
        _state.value = currentState
    }

    private fun setVisitorEmail(conversation: Conversation) {
        // The subject lookup starts before the address check, so a conversation with no visitor
        // address still gets a subject.
        populateEmailSubject(conversation)
        val emailAddress = conversation.visitorEmailAddress
        if (emailAddress == null) {
            telemetry.recordInfo("Email address is null")
        } else {
            currentState = currentState.copy(recipientEmail = emailAddress)
            emitState()
        }
    }

    private fun emitState(){
        // postValue can be called from any thread. If several posts happen before the main thread
        // runs, observers see only the last one, which still holds the full currentState.
        _state.postValue(currentState)
    }

    private fun populateEmailSubject(conversation: Conversation) {
        // The subject is derived from the last message's sentAt. With no last message or no send
        // time, no subject is fetched and the field keeps its current text.
        val lastSentAt = conversation.lastMessage?.sentAt
        if (lastSentAt != null) {
            getEmailSubject.execute(EmailSubjectRequest(lastSentAt.asEmailSubjectTimestamp))
                .compose(rxTransformers.singleIoTransformer())
                .subscribe(
                    { emailSubject ->
                        currentState = currentState.copy(subjectEmail = emailSubject)
                        // The lookup result arrives asynchronously, so it replaces subjectEmail
                        // even if the user has already typed a subject.
                        emitState()
                    },
                    { exception ->
                        telemetry.recordInfo("Unable to retrieve email subject: ${exception.message}")
                    }
                )
                .let(::addDisposable)
        } else {
            telemetry.recordInfo("Last sent date is null")
        }
    }

    /**
     * Clears errorMessage so that, once the UI has shown the send error, it is not shown again on
     * the next emission.
     */
    fun acknowledgeErrorMessage() {
        currentState = currentState.copy(errorMessage = null)
        emitState()
    }

    fun registerObservers(
        subjectText: Observable<CharSequence>,
        bodyText: Observable<CharSequence>
    ) {
        // Both streams are wrapped in distinct field types so that one handler can tell subject
        // text from body text.
        Observable.merge(
            subjectText.map { ComposeEmailField.Subject(it.toString()) },
            bodyText.map { ComposeEmailField.Body(it.toString()) },
        ).distinctUntilChanged()
            .subscribe { updateField ->
                when (updateField) {
                    is ComposeEmailField.Subject -> {currentState = currentState.copy(subjectEmail = updateField.text)}
                    is ComposeEmailField.Body -> {currentState = currentState.copy(bodyText = updateField.text)}
                }
                // Every text event emits the whole state, even when only one field changed.
                emitState()
            }
            .let(::addDisposable)
    }

    fun sendClicked() {
        // Ignores repeated taps while a send is in flight. Both send callbacks clear isProcessing.
        if (currentState.isProcessing) return
        activeCampaignAnalytics.sendMessageAsEmail()
        // The exception is thrown on the caller's thread, and since isProcessing is not yet set,
        // the state stays unchanged.
        if (conversationUri == null) throw IllegalStateException("Tried to send email with a null conversationUri.")
        currentState = currentState.copy(isProcessing = true)
        emitState()
        // Recipient, subject and body are captured now, so text typed after the tap is not sent.
        val conversationUri = this.conversationUri!!
        val subjectEmail = currentState.subjectEmail
        val bodyEmail = currentState.bodyText
        sendEmail.execute(SendEmailRequest(conversationUri, subjectEmail, bodyEmail))
            .compose(rxTransformers.completableIoTransformer())
            .subscribe(
                {
                    // shouldExit tells the observer to close the screen, and isProcessing is reset
                    // so the state is consistent if the screen stays open.
                    currentState = currentState.copy(shouldExit = true, isProcessing = false)
                    emitState()
                },
                { error: Throwable ->
                    telemetry.recordInfo("Send email error: $error")
                    telemetry.recordNonFatalException(error)
                    // The error text is loaded from resources and remains in the state until
                    // acknowledgeErrorMessage clears it.
                    currentState = currentState.copy(
                        isProcessing = false,
                        errorMessage = stringLoader.getString(R.string.compose_email_error_sending)
                    )
                    emitState()
                }
            )
            .let(::addDisposable)
    }

    /**
     * Private wrapper that lets the merged text stream carry which field each string belongs to.
     */
    private sealed class ComposeEmailField(val text: String) {
        class Subject(text: String) : ComposeEmailField(text)
        class Body(text: String) : ComposeEmailField(text)
    }

}
