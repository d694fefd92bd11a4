package com.nordalix.conversations.sdk.repository.conversations

import com.nordalix.conversations.repository.networking.model.ConversationAttributes
import com.nordalix.conversations.repository.networking.model.ConversationRequestBody
import com.nordalix.conversations.sdk.repository.conversations.request.UpdateRequestBuilder
import com.nordalix.conversations.sdk.repository.exceptions.UpdateRepositoryException
import com.nordalix.conversations.sdk.repository.facade.RepositoryResponse
import com.nordalix.conversations.sdk.repository.networking.ConversationsApiService
import com.nordalix.conversations.telemetry.Telemetry
import java.util.UUID
import io.reactivex.Single

/**
 * A Conversation Updater
 * @param conversationsApiService an instance of a [ConversationsApiService]
 */
class ConversationUpdater internal constructor(
    private val conversationsApiService: ConversationsApiService,
    private val telemetry: Telemetry
) {

    /**
     * Mark the [conversationId] as read
     * @param conversationId the [UUID] of the conversation to mark as read
     * @return [Single] [RepositoryResponse] where we have either a success or an [UpdateRepositoryException]
     */
    fun markConversationAsRead(conversationId: UUID): Single<RepositoryResponse<Conversation, UpdateRepositoryException>> {
        // Marking as read only sets agentUnreadCount to 0. Status is left unset.
        return patchConversation(
            conversationId = conversationId,
            markAsRead = true
        )
    }

    /**
     * Set an [assigneeId] to a [conversationId]
     * @param conversationId the [UUID] of the conversation to which we want to assign the agent
     * @param assigneeId the [UUID] of the agent which we wish to set as the assignee
     * @return [Single] [RepositoryResponse] where we have either a success or an [UpdateRepositoryException]
     */
    fun setAssignee(conversationId: UUID, assigneeId: UUID?): Single<RepositoryResponse<Conversation, UpdateRepositoryException>> {
        // assigneeId may be null. The request body comes from UpdateRequestBuilder rather than
        // getConversationUpdateRequest.
        return patchConversation(
            conversationId = conversationId,
            updateRequest = UpdateRequestBuilder.getSetAssigneeRequestBody(assigneeId)
        )
    }

    /**
     * Update the [conversationId]'s status
     * @param conversationId the [UUID] of the conversation to update
     * @param status the [Conversation.Status] to which we wish to update the conversation
     * @return [Single] [RepositoryResponse] where we have either a success or an [UpdateRepositoryException]
     */
    fun updateStatus(conversationId: UUID, status: Conversation.Status): Single<RepositoryResponse<Conversation, UpdateRepositoryException>> {
        // Status.Unknown makes request building throw IllegalStateException. That happens before
        // conversationsIdPatch is called, so the onErrorReturn handler never turns it into
        // RepositoryResponse.Error.
        return patchConversation(
            conversationId = conversationId,
            status = status
        )
    }

    /**
     * Overload for a prebuilt body. It keeps the same success and error mapping as the overload
     * below.
     */
    private fun patchConversation(
        conversationId: UUID,
        updateRequest: ConversationRequestBody
    ): Single<RepositoryResponse<Conversation, UpdateRepositoryException>> {
        return conversationsApiService.rxConversationApi { conversationApi ->
            conversationApi.conversationsIdPatch(
                conversationId,
                updateRequest
            ).map<RepositoryResponse<Conversation, UpdateRepositoryException>> {
                // we're returning an empty list rather than the updated conversation.
                RepositoryResponse.Success(emptyList())
            }.onErrorReturn { throwable ->
                telemetry.recordNonFatalException(throwable)
                // Failures are reported to telemetry as non-fatal and returned as an Error value
                // carrying the original cause.
                RepositoryResponse.Error(
                    UpdateRepositoryException(cause = throwable)
                )
            }}
    }

    /**
     * With the defaults, neither status nor read state is changed. Both can be combined in one
     * request.
     */
    private fun patchConversation(
        conversationId: UUID,
        status: Conversation.Status? = null,
        markAsRead: Boolean = false
    ): Single<RepositoryResponse<Conversation, UpdateRepositoryException>> {
        return conversationsApiService.rxConversationApi { conversationApi ->
            conversationApi.conversationsIdPatch(
                conversationId,
                getConversationUpdateRequest(status, markAsRead)
            ).map<RepositoryResponse<Conversation, UpdateRepositoryException>> {
                // we're returning an empty list rather than the updated conversation.
                RepositoryResponse.Success(emptyList())
            }.onErrorReturn { throwable ->
                telemetry.recordNonFatalException(throwable)
                RepositoryResponse.Error(
                    UpdateRepositoryException(cause = throwable)
                )
            }}
    }

    private fun getConversationUpdateRequest(
        status: Conversation.Status? = null,
        markAsRead: Boolean = false
    ): ConversationRequestBody {
        // Only the fields assigned below are set. Every other attribute keeps its
        // ConversationAttributes default.
        return ConversationRequestBody().apply {
            val conversationSelf = com.nordalix.conversations.repository.networking.model.Conversation()
            val conversationAttributes = ConversationAttributes()

            status?.let { localStatus ->
                conversationAttributes.status = Conversation.Status.from(localStatus)
            }

            if (markAsRead) {
                // Zero is what marks the conversation read, since isUnread is true for any nonzero
                // count.
                conversationAttributes.agentUnreadCount = 0
            }

            data = conversationSelf
            conversationSelf.attributes = conversationAttributes

        }
    }

    companion object {
        private const val AGENTS_TYPE = "agents"
        private const val CONVERSATIONS_TYPE = "conversations"
    }
}
