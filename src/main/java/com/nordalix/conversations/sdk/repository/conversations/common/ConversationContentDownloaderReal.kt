/*
 * Fetches conversations from the API, downloads the content of their included messages, and passes
 * each result to the conversation writer, reporting only completion or error. A full download
 * requests the page at offset zero first. It reads that page's metadata to find the page count,
 * then requests the remaining pages together. Every page goes through the same chain: request,
 * split out messages, download message content, write, then re-emit the response. A single
 * conversation is fetched by UUID and written with its own included items.
 */
package com.nordalix.conversations.sdk.repository.conversations.common

import com.nordalix.conversations.repository.networking.model.GetConversationsResponse
import com.nordalix.conversations.repository.networking.model.Message
import com.nordalix.conversations.sdk.repository.conversations.ConversationWriter
import com.nordalix.conversations.sdk.repository.extensions.splitMessagesFromIncluded
import com.nordalix.conversations.sdk.repository.messages.MessageContentDownloader
import com.nordalix.conversations.sdk.repository.networking.ConversationsApiService
import com.nordalix.conversations.sdk.repository.pagination.RepositoryPaginationHandler
import com.nordalix.conversations.sdk.repository.pagination.RepositoryPaginationHandlerReal
import com.nordalix.conversations.sdk.repository.utils.iso8601String
import com.google.gson.Gson

import java.util.Date
import java.util.UUID

import io.reactivex.Completable
import io.reactivex.Observable

class ConversationContentDownloaderReal internal constructor(
    private val conversationsApiService: ConversationsApiService,
    private val conversationWriter: ConversationWriter,
    private val repositoryPaginationHandler: RepositoryPaginationHandler,
    private val messageContentDownloader: MessageContentDownloader,
    private val gson: Gson
) : ConversationContentDownloader, RepositoryPaginationHandler by RepositoryPaginationHandlerReal() {

    /**
     * Pages are written as they arrive. An error on any page request or write ends the merged
     * stream, and the Completable fails with that error.
     */
    override fun downloadAllConversations(lastUpdate: Date?): Completable {
        return getConversationsObservable(INITIAL_OFFSET, lastUpdate)
            .flatMap { response ->
                val totalPages = repositoryPaginationHandler.getTotalPages(response.getTotalPages())
                // Example: if the handler reports 3 pages, pages 1 and 2 are requested at offsets
                // from getOffsetFromPage and merged, so the order they finish in is not fixed.
                if (totalPages > 1) {
                    // Start at 1 because we've already requested the 0th page of data
                    (1 until totalPages).map {
                        val offset = repositoryPaginationHandler.getOffsetFromPage(it)

                        getConversationsObservable(
                            offset = offset.toInt(),
                            lastUpdate = lastUpdate
                        )
                    }.let { Observable.merge(it) }
                } else {
                    // With one page or fewer, the first response, already written, is re-emitted
                    // so the stream can complete.
                    Observable.just(response)
                }
            }.ignoreElements()
    }

    override fun getConversation(uuid: UUID): Completable {
        // Unlike the paged path, no separate message content download happens here.
        return conversationsApiService.rxConversationApiCompletable {
            it
                .conversationsIdGet(uuid, INCLUDES)
                .map { conversation -> conversationWriter.write(conversation, conversation.included) }
        }
    }

    /**
     * The triple is emitted only after the message download succeeds, so a failed download means
     * nothing from that page is written.
     */
    private fun Observable<GetConversationsResponse>.downloadMessageContent(): Observable<Triple<GetConversationsResponse, List<Any>, List<Message>>> =
        flatMap { conversationResponse ->
            val (validTags, messages) = conversationResponse.included.splitMessagesFromIncluded(gson)

            messageContentDownloader.download(messages)
                .toObservable()
                .map { downloadedMessages ->
                    Triple(conversationResponse, validTags, downloadedMessages)
                }
        }

    /**
     * A non-null lastUpdate is sent as an ISO 8601 string. The page size comes from the handler,
     * narrowed to Int.
     */
    private fun getConversationsObservable(offset: Int, lastUpdate: Date?): Observable<GetConversationsResponse> = conversationsApiService
        .rxConversationApi {
            it
                .conversationsGet(
                    INCLUDES,
                    lastUpdate?.iso8601String,
                    SORT,
                    offset,
                    repositoryPaginationHandler.getPageSize().toInt(),
                    null
                )
                .downloadMessageContent()
                .map { (conversationResponse, included, messages) ->
                    conversationWriter.write(
                        conversationResponse,
                        included,
                        messages
                    )

                    // The write is a side effect inside map. The response is passed on so
                    // downloadAllConversations can read its page metadata.
                    conversationResponse
                }
        }.toObservable()

    private fun GetConversationsResponse.getTotalPages() = meta.page.total.toLong()

    companion object {
        private const val INITIAL_OFFSET = 0
        private const val VISITOR = "visitor"
        private const val ASSIGNEE = "assignee"
        private const val LAST_MESSAGE = "lastMessage"
        private const val LAST_MESSAGE_SENDER = "$LAST_MESSAGE.sender"
        private const val LAST_MESSAGE_CONV = "$LAST_MESSAGE.conversation"
        private const val CONNECTIONS = "connections"
        // Comma-separated relationships requested by both the list and the single-conversation
        // calls. Dotted entries name relationships of the last message.
        const val INCLUDES =
            "$ASSIGNEE,$VISITOR,$LAST_MESSAGE,$LAST_MESSAGE_SENDER,$LAST_MESSAGE_CONV,$CONNECTIONS"

        // The leading minus requests descending order by updated_at.
        const val SORT = "-updated_at"
    }
}
