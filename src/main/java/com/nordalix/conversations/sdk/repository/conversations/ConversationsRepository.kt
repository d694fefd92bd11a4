/*
 * Routes each conversation update request to the matching ConversationUpdater call, converting
 * string ids through the uuid extension. The when is the function's expression body over a sealed
 * class, so a new UpdateConversationRequest subtype will not compile here until a branch is added.
 * A null assigneeId is passed to setAssignee as null.
 */
package com.nordalix.conversations.sdk.repository.conversations

import com.nordalix.conversations.sdk.repository.UpdateRepository
import com.nordalix.conversations.sdk.repository.extensions.uuid

internal class ConversationsRepository(
    private val conversationUpdater: ConversationUpdater
) : UpdateRepository<UpdateConversationRequest, Conversation> {
    override fun update(request: UpdateConversationRequest) =
        when (request) {
            is UpdateConversationRequest.MarkConversationAsRead ->
                conversationUpdater
                    .markConversationAsRead(request.conversationId.uuid)

            is UpdateConversationRequest.SetConversationStatus ->
                conversationUpdater.updateStatus(
                    request.conversationId.uuid,
                    request.status
                )

            is UpdateConversationRequest.SetAssignee ->
                conversationUpdater.setAssignee(
                    request.conversationId.uuid,
                    request.assigneeId?.uuid
                )
        }
}
