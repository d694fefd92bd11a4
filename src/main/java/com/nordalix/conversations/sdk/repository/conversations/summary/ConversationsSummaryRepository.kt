/*
 * Routes summary retrieval requests by kind: the assigned and unassigned list requests share one
 * retrieval, and single-conversation lookups use another.
 */
package com.nordalix.conversations.sdk.repository.conversations.summary

import com.nordalix.conversations.sdk.repository.RelaxedRetrieveRepository
import com.nordalix.conversations.sdk.repository.conversations.summary.RetrieveConversationSummaryRequest.AssignedConversations
import com.nordalix.conversations.sdk.repository.conversations.summary.RetrieveConversationSummaryRequest.GetConversation
import com.nordalix.conversations.sdk.repository.conversations.summary.RetrieveConversationSummaryRequest.UnassignedConversations
import com.nordalix.conversations.sdk.repository.exceptions.RetrieveRepositoryException
import com.nordalix.conversations.sdk.repository.facade.RelaxedRepositoryResponse
import io.reactivex.Flowable

internal class ConversationsSummaryRepository(
    private val conversationSummariesRetrieval: ConversationSummariesRetrieval,
    private val conversationSummaryRetrieval: ConversationSummaryRetrieval
) : RelaxedRetrieveRepository<RetrieveConversationSummaryRequest, ConversationSummary> {

    /**
     * The when has no else branch, so it compiles only while it covers every
     * RetrieveConversationSummaryRequest subtype, and a new request kind needs a branch here. The
     * chosen retrieval's Flowable is returned unchanged.
     */
    override fun retrieve(request: RetrieveConversationSummaryRequest):
        Flowable<RelaxedRepositoryResponse<ConversationSummary, RetrieveRepositoryException>> =
        when (request) {
            is AssignedConversations, is UnassignedConversations -> conversationSummariesRetrieval.retrieve(request)
            is GetConversation -> conversationSummaryRetrieval.retrieve(request)
        }
}
