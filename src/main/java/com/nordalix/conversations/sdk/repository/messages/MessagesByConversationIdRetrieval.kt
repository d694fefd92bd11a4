/*
 * Fetches every message of a conversation from the API page by page, downloads their content, and
 * stores them with their sideloaded records in the local database. The flow starts in getApi,
 * which requests the first page, works out how many pages exist and merges the calls for the rest.
 * Each response then goes through content download, a sideload write and a transactional message
 * write. queryDatabase keeps the last database list in localMessages, and insertMessages reads
 * that list to skip messages already stored without error. Local results that contain any errored
 * message are reported as a partial success.
 */
package com.nordalix.conversations.sdk.repository.messages

import com.nordalix.conversations.reactive.RxSchedulers
import com.nordalix.conversations.repository.networking.model.GetMessagesResponse
import com.nordalix.conversations.sdk.repository.RelaxedRepositoryRetrieval
import com.nordalix.conversations.sdk.repository.RxTransactionAdapter
import com.nordalix.conversations.sdk.repository.SideLoadWriter
import com.nordalix.conversations.sdk.repository.conversations.summary.MessageDownloadException
import com.nordalix.conversations.sdk.repository.exceptions.RetrieveRepositoryException
import com.nordalix.conversations.sdk.repository.extensions.splitMessagesFromIncluded
import com.nordalix.conversations.sdk.repository.extensions.toFlowableBuffer
import com.nordalix.conversations.sdk.repository.facade.RelaxedRepositoryResponse
import com.nordalix.conversations.sdk.repository.networking.ConversationsApiService
import com.nordalix.conversations.sdk.repository.pagination.RepositoryPaginationHandler
import com.nordalix.conversations.sdk.repository.telemetry.asAnonymousString
import com.nordalix.conversations.sdk.repository.utils.iso8601String
import com.nordalix.conversations.telemetry.Telemetry
import com.nordalix.conversations.repository.networking.model.Message as ApiMessage
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import java.util.Date
import java.util.UUID

/**
 * Pagination calls such as page size, page-to-offset and total pages are delegated to
 * repositoryPaginationHandler, which is also used directly in this class.
 */
internal class MessagesByConversationIdRetrieval(
    private val conversationsApiService: ConversationsApiService,
    private val rxTransactionAdapter: RxTransactionAdapter,
    private val messageReader: MessageReader,
    private val messageWriter: MessageWriter,
    private val sideLoadWriter: SideLoadWriter,
    override val schedulers: RxSchedulers,
    private val repositoryPaginationHandler: RepositoryPaginationHandler,
    private val gson: Gson,
    private val messageContentDownloader: MessageContentDownloader,
    override val telemetry: Telemetry
) : RelaxedRepositoryRetrieval<RetrieveMessageRequest.ForConversation, Message>(),
    RepositoryPaginationHandler by repositoryPaginationHandler {

    companion object {
        /**
         * Passed as the include parameter of every page request, so responses carry sideloaded
         * records in their included list.
         */
        const val INCLUDES: String = "sender"
        const val INITIAL_OFFSET = 0
    }

    /**
     * Shared between queryDatabase, which replaces it on each emission, and insertMessages, which
     * reads it; it stays empty until the database first emits, and until then nothing is filtered
     * out.
     */
    private var localMessages: List<Message> = listOf()

    private fun downloadMessageContent(
        observable: Observable<GetMessagesResponse>
    ): Observable<Pair<List<Any>, List<ApiMessage>>> {
        return observable.flatMap { response ->
            val (payloadList, messageList) = response.included.splitMessagesFromIncluded(gson)
            // Included messages come first, then the page data, and the whole list is handed to
            // one download call per response.
            val messages = messageList + response.data
            messageContentDownloader.download(messages).toObservable()
                .map { downloadedMessages -> payloadList to downloadedMessages }
        }
    }

    private fun getMessagesObservable(
        conversationId: UUID,
        offset: Int,
        lastUpdate: Date?
    ): Observable<GetMessagesResponse> {
        // A null lastUpdate sends no date filter; otherwise the date goes out as an ISO 8601
        // string, and the page size is narrowed from the handler's value to Int.
        return conversationsApiService.rxConversationApi { service ->
            service.messagesGet(
                conversationId,
                INCLUDES,
                lastUpdate?.iso8601String,
                null,
                offset,
                repositoryPaginationHandler.getPageSize().toInt(),
                null
            )
        }.toObservable()
    }

    private fun GetMessagesResponse.getTotalPage(): Long {
        // Returns the total count reported in the response's page metadata; getApi converts it to
        // a page count through the handler.
        return this.meta.page.total.toLong()
    }

    private fun handlePagination(
        conversationId: UUID,
        totalPages: Long,
        response: GetMessagesResponse,
        lastUpdate: Date?
    ): List<Observable<GetMessagesResponse>> {
        val networkCalls = mutableListOf<Observable<GetMessagesResponse>>()
        // The first page has already been fetched, so it is re-emitted as is and the loop starts
        // at page 1. With totalPages 3, pages 1 and 2 are requested and the list holds three
        // observables.
        networkCalls.add(Observable.just(response))

        for (currentPage in 1L until totalPages) {
            val observable = getMessagesObservable(
                conversationId = conversationId,
                offset = repositoryPaginationHandler.getOffsetFromPage(currentPage).toInt(),
                lastUpdate
            )

            networkCalls.add(observable)
        }
        return networkCalls
    }

    /**
     * Downloads message content if required, then creates payloads from both sideloaded data and
     * API request data. These are then passed in to [SideLoadWriter] for persistence, before the messages
     * themselves are persisted through [MessageWriter]
     */
    private fun insertMessages(
        observable: Observable<GetMessagesResponse>,
        conversationId: UUID
    ): Completable {
        return downloadMessageContent(observable).toFlowableBuffer().map { pair ->
            val (payloadList, messageList) = pair
            // Sideloaded payloads are written before their messages are mapped and stored.
            sideLoadWriter.write(payloadList)
            messageList.filter { message ->
                // If the message exists in localMessages (retrieved from the local db) we don't
                // re-download or reinsert this message in db. This might be an issue if, for
                // some reason, the message is, later on, updated on the backend side.
                !localMessages.any { localMsg -> localMsg.id == message.id && !localMsg.hasMessageError }
            }.map {
                tryToMapApiMessage(it) { message ->
                    Message.from(message, conversationId)
                }
            }
        }.flatMapCompletable { messageList ->
            rxTransactionAdapter.transaction {
                messageList.forEach { webMessage ->
                    messageWriter.write(message = webMessage)
                }
            }
        }
    }

    /**
     * Maps the given API message with [block]. If mapping fails, the message is recorded
     * in the telemetry information together with the exception, which is then rethrown.
     *
     * @param apiMessage Message to be mapped.
     * @param block Returns the mapped message.
     */
    private fun <T> tryToMapApiMessage(
        apiMessage: ApiMessage,
        block: (ApiMessage) -> T
    ): T {
        try {
            return block(apiMessage)
        } catch (e: Exception) {
            // Records the message in anonymous form with the exception and then rethrows it, so
            // one bad message fails the whole stream instead of being skipped.
            telemetry.recordInfo("apiMessage - ${apiMessage.asAnonymousString}")
            telemetry.recordNonFatalException(e)
            throw e
        }
    }

    private fun verifyMessagesExist(conversationId: UUID, response: GetMessagesResponse) {
        // An empty first page is only recorded as a non-fatal exception; processing continues and
        // simply writes nothing.
        if (response.data.isEmpty()) {
            val exception = RetrieveRepositoryException("No messages for Conversation $conversationId")
            telemetry.recordNonFatalException(exception)
        }
    }

    override fun Flowable<List<Message>>.relaxedRepositoryResponseMapper():
        Flowable<RelaxedRepositoryResponse<Message, RetrieveRepositoryException>> {
        return map { messages ->
            if (messages.any { it.hasMessageError }) {
                RelaxedRepositoryResponse.PartialSuccess(
                    messages,
                    MessageDownloadException.asRepositoryException()
                )
            } else {
                RelaxedRepositoryResponse.Success(messages)
            }
        }
    }

    override fun getApi(request: RetrieveMessageRequest.ForConversation): Completable {
        val observable = getMessagesObservable(
            conversationId = request.conversationId,
            offset = INITIAL_OFFSET,
            request.lastUpdate
        ).flatMap { response ->
            verifyMessagesExist(request.conversationId, response)

            // The handler turns the reported total into a page count; only when it exceeds one are
            // further pages requested.
            val totalPages = repositoryPaginationHandler.getTotalPages(response.getTotalPage())
            if (totalPages > 1) {
                val networkCalls = handlePagination(
                    conversationId = request.conversationId,
                    totalPages,
                    response,
                    request.lastUpdate
                )

                // Send off all calls asynchronously
                Observable.merge(networkCalls)
            } else {
                Observable.just(response)
            }
        }

        return insertMessages(observable, request.conversationId)
    }

    override fun queryDatabase(request: RetrieveMessageRequest.ForConversation): Flowable<List<Message>> {
        // Each database emission also refreshes localMessages, which is the list insertMessages
        // filters against.
        return messageReader.readForConversation(request.conversationId.toString()).doOnNext {
            localMessages = it
        }
    }
}
