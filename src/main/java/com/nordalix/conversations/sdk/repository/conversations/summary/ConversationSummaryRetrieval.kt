/*
 * Retrieves the summary for a single conversation by id by filling in three hooks of
 * RelaxedRepositoryRetrieval. getApi requests the conversation through the content downloader.
 * queryDatabase observes the matching summary rows and resolves their last messages. The
 * delegate's response mapper then tags each list as Success or PartialSuccess.
 */
package com.nordalix.conversations.sdk.repository.conversations.summary

import com.nordalix.conversations.reactive.RxSchedulers
import com.nordalix.conversations.repository.conversations.summary.ConversationSummaryViewQueries
import com.nordalix.conversations.sdk.repository.RelaxedRepositoryRetrieval
import com.nordalix.conversations.sdk.repository.conversations.common.ConversationContentDownloader
import com.nordalix.conversations.sdk.repository.exceptions.RetrieveRepositoryException
import com.nordalix.conversations.sdk.repository.extensions.asFlowableList
import com.nordalix.conversations.sdk.repository.facade.RelaxedRepositoryResponse
import com.nordalix.conversations.sdk.repository.messages.MessageReader
import com.nordalix.conversations.telemetry.Telemetry
import io.reactivex.Flowable
import io.reactivex.Completable

/**
 * Delegation to ConversationSummaryDelegateReal supplies mapResponse and
 * commonRelaxedRepositoryResponseMapper without a local implementation.
 */
internal class ConversationSummaryRetrieval(
    private val conversationContentDownloader: ConversationContentDownloader,
    private val conversationSummaryViewQueries: ConversationSummaryViewQueries,
    private val messageReader: MessageReader,
    override val schedulers: RxSchedulers,
    override val telemetry: Telemetry
) : RelaxedRepositoryRetrieval<RetrieveConversationSummaryRequest.GetConversation, ConversationSummary>(),
    ConversationSummaryDelegate by ConversationSummaryDelegateReal {

    override fun Flowable<List<ConversationSummary>>.relaxedRepositoryResponseMapper():
        Flowable<RelaxedRepositoryResponse<ConversationSummary, RetrieveRepositoryException>> =
        commonRelaxedRepositoryResponseMapper()

    override fun getApi(request: RetrieveConversationSummaryRequest.GetConversation): Completable =
        conversationContentDownloader.getConversation(request.conversationUUID)

    /**
     * The query receives the UUID in its string form. Every list that asFlowableList emits is
     * remapped in full, including the blocking message reads.
     */
    override fun queryDatabase(request: RetrieveConversationSummaryRequest.GetConversation):
        Flowable<List<ConversationSummary>> =
        conversationSummaryViewQueries.selectConversationSummariesById(
            request.conversationUUID.toString()
        ).asFlowableList(schedulers).map {
            // The result can be shorter than the rows when a last message cannot be resolved.
            mapResponse(it, messageReader)
        }
}
