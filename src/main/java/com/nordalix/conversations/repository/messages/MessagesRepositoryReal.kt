/*
 * Adapts the SDK messages repository to the app's MessagesRepository by converting requests and
 * responses in both directions. Reading retrieves a conversation by the uuid of its uri, turns
 * each SDK response into a list of AcMessage, and looks up each message's sender along the way.
 * Messages that fail to map are recorded and dropped, and runtime failures of the stream become an
 * empty list. Sending converts each SendConversation variant into the matching
 * CreateMessageRequest and reduces the SDK response to a Completable.
 */
package com.nordalix.conversations.repository.messages

import com.nordalix.conversations.domain.usecase.GetSenderUseCase
import com.nordalix.conversations.repository.data.AcMessage
import com.nordalix.conversations.repository.data.SendConversation
import com.nordalix.conversations.repository.data.Sender
import com.nordalix.conversations.repository.data.SenderRequest
import com.nordalix.conversations.repository.mapper.fromSdkMessage
import com.nordalix.conversations.sdk.repository.exceptions.CreateRepositoryException
import com.nordalix.conversations.sdk.repository.exceptions.RetrieveRepositoryException
import com.nordalix.conversations.sdk.repository.extensions.uuid
import com.nordalix.conversations.sdk.repository.facade.RelaxedRepositoryResponse
import com.nordalix.conversations.sdk.repository.facade.RepositoryResponse
import com.nordalix.conversations.sdk.repository.messages.CreateMessageRequest
import com.nordalix.conversations.sdk.repository.messages.Message
import com.nordalix.conversations.sdk.repository.messages.MessagesRepository as SdkMessageRepository
import com.nordalix.conversations.sdk.repository.messages.RetrieveMessageRequest
import com.nordalix.conversations.telemetry.Telemetry

import io.reactivex.Completable
import io.reactivex.Flowable

internal class MessagesRepositoryReal(
    private val messagesRepository: SdkMessageRepository,
    private val telemetry: Telemetry,
    private val getSenderUseCase: GetSenderUseCase,
) : MessagesRepository {

    /**
     * Each SDK emission becomes one list, so the result keeps emitting as the SDK does. After a
     * RuntimeException the failed stream is replaced by a single empty list and then completes.
     */
    override fun getMessages(conversationUri: String): Flowable<List<AcMessage>> =
        messagesRepository.retrieve(RetrieveMessageRequest.ForConversation(conversationUri.uuid))
            .map { repositoryResponseMapper(it) }
            .onErrorResumeNext { error: Throwable -> resumeFromMessageRepositoryError(error) }

    override fun postMessages(sendConversation: SendConversation): Completable {
        // Logs the whole request through its string form, message text included.
        telemetry.recordDebug("sending message: $sendConversation")
        // The when is used as a value, so every SendConversation subtype must map to a request
        // here; only the email variant carries a subject.
        val sdkMessage = when (sendConversation) {
            is SendConversation.SendChat -> {
                CreateMessageRequest.SendChat(
                    conversationId = sendConversation.conversationUri.uuid,
                    messageText = sendConversation.messageText
                )
            }
            is SendConversation.SendFacebookMessage -> {
                CreateMessageRequest.SendFacebookMessage(
                    conversationId = sendConversation.conversationUri.uuid,
                    messageText = sendConversation.messageText
                )
            }
            is SendConversation.SendEmail -> {
                CreateMessageRequest.SendEmail(
                    conversationId = sendConversation.conversationUri.uuid,
                    messageText = sendConversation.messageText,
                    subject = sendConversation.subject
                )
            }
        }

        // Flattening turns an Error response into a failed Completable instead of a successful
        // emission.
        return messagesRepository.create(sdkMessage)
            .flatMapCompletable(::mapCompletableResponse)
    }

    override fun publishTypingEvent(conversationUri: String, typingEvent: MessagesRepository.TypingEvent): Completable {
        return Completable.complete()
    }

    /**
     * Builds the same ForConversation request as getMessages, so the SDK retries retrieval for
     * that same conversation.
     */
    override fun retryGetMessages(conversationUri: String): Completable {
        return messagesRepository.retryRetrieval(RetrieveMessageRequest.ForConversation(conversationUri.uuid))
    }

    companion object {
        const val MESSAGES_LAST_UPDATE_MAP = "messages_last_sync_date_map"
    }

    /**
     * RuntimeExceptions are recorded as non-fatal and replaced by one empty list. Checked
     * exceptions and Errors are still passed downstream as failures.
     */
    private fun resumeFromMessageRepositoryError(throwable: Throwable): Flowable<List<AcMessage>> =
        when (throwable) {
            is RuntimeException -> {
                telemetry.recordNonFatalException(throwable)
                Flowable.just(emptyList())
            }
            else -> Flowable.error(throwable)
        }

    /**
     * PartialSuccess items are used exactly like Success items. An Error response yields an empty
     * list without being recorded, so callers see the same result as a conversation with no
     * messages.
     */
    private fun repositoryResponseMapper(it: RelaxedRepositoryResponse<Message, RetrieveRepositoryException>) =
        when (it) {
            is RelaxedRepositoryResponse.Success -> it.items.let(::toAcMessageList)
            is RelaxedRepositoryResponse.PartialSuccess -> it.items.let(::toAcMessageList)
            is RelaxedRepositoryResponse.Error -> emptyList()
        }

    /**
     * A null senderId leaves the sender null; otherwise the first sender returned is used, or null
     * if there are none. An IllegalArgumentException from the lookup or the mapping is recorded
     * and gives null. Any other exception propagates into the retrieve stream's error handling.
     */
    private fun messageMapper(message: Message): AcMessage? {
        return try {
            // blockingGet runs once per message and blocks the thread that maps the retrieve
            // stream.
            var sender: Sender? = message.senderId?.let { senderId ->
                getSenderUseCase.execute(SenderRequest(senderId, message.senderType)).blockingGet().firstOrNull()
            }

            message.fromSdkMessage(sender)
        } catch (e: IllegalArgumentException) {
            telemetry.recordNonFatalException(e)
            null
        }
    }

    /**
     * Failed mappings are dropped while the order is kept: for three messages where the second
     * throws IllegalArgumentException, the result holds the first and third.
     */
    private fun toAcMessageList(messages: List<Message>) =
        messages.asSequence().mapNotNull(::messageMapper).toList()

    /**
     * Success completes without using the returned message; Error fails with the exception it
     * carries.
     */
    private fun mapCompletableResponse(
        repositoryResponse: RepositoryResponse<Message, CreateRepositoryException>
    ): Completable =
        when (repositoryResponse) {
            is RepositoryResponse.Success -> Completable.complete()
            is RepositoryResponse.Error -> Completable.error(repositoryResponse.error)
        }
}
