/*
 * Serves local lists of conversation summaries, either unassigned or assigned to the current
 * agent, as a relaxed repository retrieval. getApi refreshes remote data by downloading all
 * conversations changed since the request's lastUpdate. queryDatabase picks a view query from the
 * request type and its status filter. Each query result becomes a Flowable list on the given
 * schedulers, repeats equal to the previous list are dropped, and the rest pass through
 * mapResponse with the message reader.
 */
package com.nordalix.conversations.sdk.repository.conversations.summary

import com.nordalix.conversations.reactive.RxSchedulers
import com.nordalix.conversations.repository.conversations.summary.ConversationSummaryViewQueries
import com.nordalix.conversations.sdk.repository.RelaxedRepositoryRetrieval
import com.nordalix.conversations.sdk.repository.agents.AgentReader
import com.nordalix.conversations.sdk.repository.conversations.Conversation
import com.nordalix.conversations.sdk.repository.conversations.common.ConversationContentDownloader
import com.nordalix.conversations.sdk.repository.exceptions.RetrieveRepositoryException
import com.nordalix.conversations.sdk.repository.extensions.asFlowableList
import com.nordalix.conversations.sdk.repository.facade.RelaxedRepositoryResponse
import com.nordalix.conversations.sdk.repository.messages.MessageReader
import com.nordalix.conversations.telemetry.Telemetry
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * ConversationSummaryDelegate is implemented by delegating every call to
 * ConversationSummaryDelegateReal, so its members are used here as if they were this class's own.
 */
class ConversationSummariesRetrieval internal constructor(
    private val conversationContentDownloader: ConversationContentDownloader,
    private val conversationSummaryViewQueries: ConversationSummaryViewQueries,
    private val agentReader: AgentReader,
    private val messageReader: MessageReader,
    override val schedulers: RxSchedulers,
    override val telemetry: Telemetry
) :
    RelaxedRepositoryRetrieval<RetrieveConversationSummaryRequest, ConversationSummary>(),
    ConversationSummaryDelegate by ConversationSummaryDelegateReal {

    /**
     * Only completes or fails; it carries no summaries itself, and the data it stores is read back
     * through queryDatabase.
     */
    public override fun getApi(request: RetrieveConversationSummaryRequest): Completable {
        return conversationContentDownloader.downloadAllConversations(request.lastUpdate)
    }

    override fun Flowable<List<ConversationSummary>>.relaxedRepositoryResponseMapper(
    ): Flowable<RelaxedRepositoryResponse<ConversationSummary, RetrieveRepositoryException>> {
        return commonRelaxedRepositoryResponseMapper()
    }

    /**
     * Any request type other than the two handled ones throws IllegalArgumentException right away,
     * before any Flowable is built.
     */
    override fun queryDatabase(
        request: RetrieveConversationSummaryRequest
    ): Flowable<List<ConversationSummary>> =
        when (request) {
            is RetrieveConversationSummaryRequest.UnassignedConversations -> {
                getUnassignedConversations(request)
            }
            is RetrieveConversationSummaryRequest.AssignedConversations -> {
                getCurrentUserAssignedConversation(request)
            }
            else -> throw(IllegalArgumentException("Only UnassignedConversations and AssignedConversations are supported"))
        }

    private fun getUnassignedConversations(
        request: RetrieveConversationSummaryRequest.UnassignedConversations
    ): Flowable<List<ConversationSummary>> {
        return with(conversationSummaryViewQueries) {
            // The All filter uses the query without a status condition; any other filter is turned
            // into its stored status string by getDescription.
            when (request.filter) {
                RetrieveConversationSummaryRequest.ConversationsStatusFilter.All ->
                    selectUnassignedConversationSummaries()
                else ->
                    selectUnassignedConversationSummariesWithStatus(getDescription(request.filter))
            }
        }
            .asFlowableList(schedulers)
            .distinctUntilChanged()
            .map { mapResponse(it, messageReader) }
    }

    /**
     * Reads the current agent first and takes the id of the first element of each emission, as a
     * string; every emission starts an assigned-conversations query whose results are merged into
     * the output by flatMap.
     */
    private fun getCurrentUserAssignedConversation(
        request: RetrieveConversationSummaryRequest.AssignedConversations
    ) =
        agentReader
            .readAgentMyself()
            .flatMap { getAssignedConversation(it.first().id.toString(), request.filter) }

    private fun getAssignedConversation(
        agentId: String,
        filter: RetrieveConversationSummaryRequest.ConversationsStatusFilter
    ) =
        with(conversationSummaryViewQueries) {
            // Same split as for unassigned conversations: All gives every assigned summary for the
            // agent, and any other filter adds a status condition.
            when (filter) {
                RetrieveConversationSummaryRequest.ConversationsStatusFilter.All ->
                    selectAssignedConversationSummaries(agentId)
                else ->
                    selectAssignedConversationSummariesWithStatus(agentId, getDescription(filter))
            }
        }
            .asFlowableList(schedulers)
            .distinctUntilChanged()
            .map { mapResponse(it, messageReader) }

    /**
     * Converts the filter through Conversation.Status.from and uses that status's asString form as
     * the query argument, so it matches how statuses are stored.
     */
    private fun getDescription(filter: RetrieveConversationSummaryRequest.ConversationsStatusFilter) =
        Conversation.Status
            .from(filter)
            .asString
}
