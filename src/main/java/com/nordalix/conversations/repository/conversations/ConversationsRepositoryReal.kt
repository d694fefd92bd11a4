/*
 * Adapts the SDK's conversation summary and update repositories to the app's Conversation model as
 * Rx streams. For a list fetch, getConversationsRequest builds the request from the filters and
 * attaches the sync date stored on LocalUser for that agent filter. Each response is then
 * unwrapped into summaries and an error, and every summary is mapped with its sender, which is
 * looked up synchronously. A new sync date is written back only when the response carries no
 * error. Read and status changes go to the SDK update call, and only completion or failure comes
 * back.
 */
package com.nordalix.conversations.repository.conversations

import com.nordalix.conversations.domain.usecase.GetSenderUseCase
import com.nordalix.conversations.domain.usecase.inbox.AgentFilter
import com.nordalix.conversations.domain.usecase.inbox.ConversationFilters
import com.nordalix.conversations.repository.data.Conversation
import com.nordalix.conversations.repository.data.SenderRequest
import com.nordalix.conversations.repository.internal.LocalUser
import com.nordalix.conversations.repository.mapper.fromConversationSummary
import com.nordalix.conversations.repository.mapper.fromSdkMessage
import com.nordalix.conversations.repository.mapper.toSdkStatus
import com.nordalix.conversations.sdk.repository.conversations.UpdateConversationRequest
import com.nordalix.conversations.sdk.repository.conversations.summary.ConversationSummary
import com.nordalix.conversations.sdk.repository.conversations.summary.ConversationsSummaryRepository
import com.nordalix.conversations.sdk.repository.conversations.summary.RetrieveConversationSummaryRequest
import com.nordalix.conversations.sdk.repository.exceptions.RetrieveRepositoryException
import com.nordalix.conversations.sdk.repository.extensions.uuid
import com.nordalix.conversations.sdk.repository.facade.RelaxedRepositoryResponse
import com.nordalix.conversations.telemetry.Telemetry
import io.reactivex.Completable
import io.reactivex.Flowable
import java.util.Date
import com.nordalix.conversations.sdk.repository.conversations.ConversationsRepository as SDKConversationsRepository

internal class ConversationsRepositoryReal(
    private val getSenderUseCase: GetSenderUseCase,
    private val conversationsSummaryRepository: ConversationsSummaryRepository,
    private val conversationsRepository: SDKConversationsRepository,
    private val telemetry: Telemetry,
    private val localUser: LocalUser
) : ConversationsRepository {

    /**
     * Each SDK emission becomes one GetConversationsResponse. An Error response unwraps to no
     * summaries, so it yields an empty item list with the flag set.
     */
    override fun getConversations(filters: ConversationFilters): Flowable<GetConversationsResponse> =
        conversationsSummaryRepository.retrieve(getConversationsRequest(filters))
            .map { response ->
                val unwrappedResponse = getUnwrappedResponse(response)
                // Record non-fatal error if present
                telemetry.recordNonFatalExceptionIfPresent(unwrappedResponse.error)

                // building list of conversations from list of ConversationSummary
                val items = unwrappedResponse.conversationSummaries.mapNotNull { conversationSummary ->
                    try {
                        // getSenderUseCase is called with blockingGet here, so the thread running
                        // this map waits on one sender lookup per summary.
                        fromConversationSummaryWithSender(conversationSummary)
                    } catch (ex: IllegalArgumentException) {
                        // A summary whose mapping throws IllegalArgumentException is recorded and
                        // skipped. Any other exception type escapes map and terminates the
                        // Flowable with an error.
                        telemetry.recordNonFatalException(ex)
                        null
                    }
                }

                // if partial success response is returned from SDK then don't update shared pref
                // so we can retry fetching these items again
                if (getUnwrappedResponse(response).error == null) {
                    // Error responses also skip this write, because getUnwrappedResponse always
                    // gives them a non-null error.
                    updateConversationLastUpdate(filters)
                }

                // The flag comes from the response, not from dropped items. For example, a
                // PartialSuccess with 3 summaries, one lacking a sender, gives 2 items and true.
                GetConversationsResponse(items, unwrappedResponse.error != null)
            }

    /**
     * Fetches the conversation summary from the SDK and maps to Conversation object
     */
    override fun getConversation(conversationUri: String): Flowable<Conversation> =
        conversationsSummaryRepository.retrieve(RetrieveConversationSummaryRequest.GetConversation(conversationUri.uuid))
            .distinctUntilChanged()
            // Skip successful emissions that carry no conversation summaries
            .filter { response ->
                !isSuccessResponse(response) || getUnwrappedResponse(response).conversationSummaries.isNotEmpty()
            }
            .flatMap { response ->
                val unwrappedResponse = getUnwrappedResponse(response)
                // Record non-fatal error if present
                telemetry.recordNonFatalExceptionIfPresent(unwrappedResponse.error)

                // Map to our own model
                fromConversationSummaryWithSender(unwrappedResponse.conversationSummaries.first())
                    ?.let { Flowable.just(it) } ?: Flowable.empty<Conversation>()
            }


    /**
     * ignoreElement discards the SDK update's result, so the caller sees only completion or error.
     */
    override fun markConversationAsRead(conversationUri: String): Completable =
        conversationsRepository.update(UpdateConversationRequest.MarkConversationAsRead(conversationUri)).ignoreElement()

    /**
     * The app-level status is converted with toSdkStatus before it is sent, and as with
     * markConversationAsRead, the update's result is discarded.
     */
    override fun changeConversationStatus(conversationStatusRequest: ConversationsRepository.ConversationStatusRequest): Completable =
        conversationsRepository.update(
            UpdateConversationRequest.SetConversationStatus(
                conversationStatusRequest.conversationUri,
                conversationStatusRequest.conversationStatus.toSdkStatus()
            )
        ).ignoreElement()

    // region Private
    /**
     * Maps the ConversationSummary object to Conversation with accompanying Sender of a message
     */
    private fun fromConversationSummaryWithSender(conversationSummary: ConversationSummary): Conversation? {
        // The summary's lastMessage is the message used both for the sender lookup and for the
        // mapped Conversation.
        val firstMessage = conversationSummary.lastMessage
        val senderId = firstMessage.senderId

        // With no senderId, or no sender from the use case, this is null. getConversations then
        // drops the conversation through mapNotNull, and getConversation emits nothing for it.
        val sender = senderId?.let { getSenderUseCase.execute(SenderRequest(it, firstMessage.senderType)).blockingGet().firstOrNull() }

        // Each step short-circuits on null, so a missing sender returns null without calling
        // either mapper.
        val message = sender?.let { firstMessage.fromSdkMessage(it) }
        return message?.let { conversationSummary.fromConversationSummary(it) }
    }

    /**
     * Records the last sync time used as lastUpdate for further requests
     */
    private fun updateConversationLastUpdate(filters: ConversationFilters) {
        // Each branch writes the LocalUser field that getConversationsRequest reads back as
        // lastUpdate for the same filter, so the two whens must stay paired.
        when (filters.agentFilter) {
            AgentFilter.Assigned -> localUser.assignedConversationLastSync = Date()
            AgentFilter.Unassigned -> localUser.unassignedConversationLastSync = Date()
        }
    }

    /**
     * Picks the request type from the agent filter and attaches the stored date, so each request
     * carries the time of the last error-free fetch for that filter.
     */
    private fun getConversationsRequest(filters: ConversationFilters): RetrieveConversationSummaryRequest {
        val repoStatusFilter = filters.statusFilter.asRepositoryFilter
        return when (filters.agentFilter) {
            AgentFilter.Assigned -> RetrieveConversationSummaryRequest.AssignedConversations(repoStatusFilter).apply {
                lastUpdate = localUser.assignedConversationLastSync
            }

            AgentFilter.Unassigned -> RetrieveConversationSummaryRequest.UnassignedConversations(repoStatusFilter).apply {
                lastUpdate = localUser.unassignedConversationLastSync
            }
        }
    }

    /**
     * Gives all three SDK response kinds a single shape. Success fills only summaries, Error fills
     * only error, and PartialSuccess fills both.
     */
    private data class ConversationSummaryResponse(
        val conversationSummaries: List<ConversationSummary> = listOf(),
        val error: Throwable? = null
    )

    /**
     * In getConversation's filter, only Success emissions with no summaries are dropped.
     * PartialSuccess and Error emissions always pass.
     */
    private fun isSuccessResponse(response: RelaxedRepositoryResponse<ConversationSummary, RetrieveRepositoryException>) =
        response is RelaxedRepositoryResponse.Success

    /**
     * An Error whose exception has no cause gets a generic Exception instead, so error == null
     * means no failure for every response kind.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun getUnwrappedResponse(response: RelaxedRepositoryResponse<ConversationSummary, RetrieveRepositoryException>) =
        when (response) {
            is RelaxedRepositoryResponse.Success ->
                ConversationSummaryResponse(
                    conversationSummaries = response.items
                )
            is RelaxedRepositoryResponse.PartialSuccess ->
                ConversationSummaryResponse(
                    conversationSummaries = response.items,
                    error = response.error
                )
            is RelaxedRepositoryResponse.Error ->
                ConversationSummaryResponse(
                    error = response.error.cause ?: Exception("Unknown repository error")
                )
        }
}
// endregion
