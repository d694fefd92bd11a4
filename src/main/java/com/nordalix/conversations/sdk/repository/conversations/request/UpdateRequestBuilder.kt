/*
 * Builds the request body that sets or clears a conversation's assignee. getSetAssigneeRequestBody
 * nests a Conversation of type "conversations" with empty attributes and an assignee relationship
 * that points at an "agents" resource. The small helpers each create one model object and fill it
 * in place through a receiver lambda, so the nested body reads as one block.
 */
package com.nordalix.conversations.sdk.repository.conversations.request

import androidx.annotation.VisibleForTesting
import com.nordalix.conversations.repository.networking.model.Conversation
import com.nordalix.conversations.repository.networking.model.ConversationAttributes
import com.nordalix.conversations.repository.networking.model.ConversationRelationships
import com.nordalix.conversations.repository.networking.model.ConversationRelationshipsAssignee
import com.nordalix.conversations.repository.networking.model.ConversationRelationshipsAssigneeData
import com.nordalix.conversations.repository.networking.model.ConversationRequestBody
import java.util.UUID

object UpdateRequestBuilder {

    private const val CONVERSATIONS_TYPE = "conversations"

    private const val AGENTS_TYPE = "agents"

    /**
     * Each helper builds a fresh model with its no-argument constructor, runs the lambda on that
     * instance and returns the same instance; they are internal so tests can build expected bodies
     * the same way.
     */
    @VisibleForTesting
    internal fun apiConversation(block: Conversation.() -> Unit) =
        Conversation().apply(block)

    @VisibleForTesting
    internal fun conversationRelationships(block: ConversationRelationships.() -> Unit) =
        ConversationRelationships().apply(block)

    @VisibleForTesting
    internal fun conversationRelationshipsAssignee(block: ConversationRelationshipsAssignee.() -> Unit) =
        ConversationRelationshipsAssignee().apply(block)

    @VisibleForTesting
    internal fun conversationRelationshipsAssigneeData(block: ConversationRelationshipsAssigneeData.() -> Unit) =
        ConversationRelationshipsAssigneeData().apply(block)

    private fun conversationRequestBody(block: ConversationRequestBody.() -> Unit) =
        ConversationRequestBody().apply(block)

    /**
     * Example: a non-null UUID gives an assignee whose data holds that id with type "agents"; null
     * gives an assignee whose data is null, while the relationship itself is still sent;
     * attributes are always an empty ConversationAttributes rather than left unset.
     */
    fun getSetAssigneeRequestBody(assigneeId: UUID?) = conversationRequestBody {
        data = apiConversation {
            type = CONVERSATIONS_TYPE
            attributes = ConversationAttributes()
            relationships =
                conversationRelationships {
                    assignee = conversationRelationshipsAssignee {
                        // A null assignee clears the assignment
                        data = assigneeId?.let {
                            conversationRelationshipsAssigneeData {
                                id = assigneeId
                                type = AGENTS_TYPE
                            }
                        }
                    }
                }
        }
    }
}
