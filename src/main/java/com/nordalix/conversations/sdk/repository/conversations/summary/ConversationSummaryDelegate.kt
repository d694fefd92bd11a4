/*
 * Shared mapping logic for conversation summary retrieval, written as interface default methods so
 * that classes can take it by delegation. mapResponse turns database rows into summaries by
 * resolving each row's last message. commonRelaxedRepositoryResponseMapper then labels each
 * emitted list as a full or partial success.
 */
package com.nordalix.conversations.sdk.repository.conversations.summary

import com.nordalix.conversations.repository.conversations.summary.ConversationSummaryView
import com.nordalix.conversations.sdk.repository.exceptions.RetrieveRepositoryException
import com.nordalix.conversations.sdk.repository.facade.RelaxedRepositoryResponse
import com.nordalix.conversations.sdk.repository.messages.MessageReader
import io.reactivex.Flowable

internal interface ConversationSummaryDelegate {

    /**
     * An empty list, or one with no message errors, becomes Success. Otherwise PartialSuccess
     * still carries every summary, paired with a newly created MessageDownloadException wrapped as
     * a repository exception.
     */
    fun Flowable<List<ConversationSummary>>.commonRelaxedRepositoryResponseMapper():
        Flowable<RelaxedRepositoryResponse<ConversationSummary, RetrieveRepositoryException>> {
        return this.map { items ->
            if (items.containsDownloadMessageErrors) {
                RelaxedRepositoryResponse.PartialSuccess(items, MessageDownloadException.asRepositoryException())
            } else {
                RelaxedRepositoryResponse.Success(items)
            }
        }
    }

    private val List<ConversationSummary>.containsDownloadMessageErrors: Boolean
        get() = any {
            it.lastMessage.hasMessageError
        }

    /**
     * Blocks on the reader for each row, so it runs on whichever thread calls it. A row is dropped
     * when its message cannot be found, either by id or in the conversation. For example, three
     * rows with one unresolvable message give two summaries.
     */
    fun mapResponse(
        summaries: List<ConversationSummaryView>,
        messageReader: MessageReader
    ): List<ConversationSummary> {
        return summaries.mapNotNull { summaryView ->
            messageReader.readForId(summaryView.lastMessageId)
                .blockingGet().let {
                    when (it) {
                        is MessageReader.ReadForIdResult.Success -> {
                            it.message
                        }
                        else -> {
                            // Falls back to the first message read for the conversation
                            messageReader.readForConversation(summaryView.conversationId)
                                .blockingFirst().firstOrNull()
                        }
                    }
                }?.let { message ->
                    ConversationSummary.from(summaryView, message)
                }
        }
    }
}
