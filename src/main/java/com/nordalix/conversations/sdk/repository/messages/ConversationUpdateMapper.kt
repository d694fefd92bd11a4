/*
 * Fills in a StatusMessage on conversation-update message parts and passes every other part
 * through unchanged. mapMessageParts dispatches on the part's field to getStatusUpdate or
 * getAssigneeUpdate. Those turn agent ids into AgentDisplayName values through getAgentName and
 * isLoggedInUser. Both helpers query AgentsRepository and block on its first response, so mapping
 * runs synchronously on the calling thread.
 */
package com.nordalix.conversations.sdk.repository.messages

import com.nordalix.conversations.repository.messages.MessageEntity
import com.nordalix.conversations.sdk.repository.agents.AgentsRepository
import com.nordalix.conversations.sdk.repository.agents.RetrieveAgentRequest
import com.nordalix.conversations.sdk.repository.extensions.uuid
import com.nordalix.conversations.sdk.repository.facade.RepositoryResponse

/**
 * Maps conversation update message parts to status messages.
 *
 * @property agentsRepository repository to retrieve an agent based on their id
 */
class ConversationUpdateMapper(
    private val agentsRepository: AgentsRepository
) {

    /**
     * Prepare set of messageParts for user display.
     *
     * @param messageEntity message entity the messagePart belongs to
     * @param messageParts List of messagePart instances to prepare for display.
     */
    fun mapMessageParts(
        messageEntity: MessageEntity,
        messageParts: List<MessagePart>
    ): List<MessagePart> =
        messageParts.map { messagePart ->
            if (messagePart is MessagePart.ConversationUpdate) {
                // A new part copies every field of the original except statusMessage, which is
                // recomputed from the entity and the part.
                MessagePart.ConversationUpdate(
                    messageId = messagePart.messageId,
                    field = messagePart.field,
                    reason = messagePart.reason,
                    currentValue = messagePart.currentValue,
                    previousValue = messagePart.previousValue,
                    statusMessage = getConversationUpdateMessage(
                        messageEntity,
                        messagePart
                    )
                )
            } else messagePart
        }

    private fun getConversationUpdateMessage(
        messageEntity: MessageEntity,
        messagePart: MessagePart.ConversationUpdate
    ): StatusMessage? {
        // Only the "status" and "assignee" fields yield a message; any other field leaves
        // statusMessage null.
        return when (messagePart.field) {
            FIELD_STATUS -> getStatusUpdate(messageEntity, messagePart)
            FIELD_ASSIGNEE -> getAssigneeUpdate(messageEntity, messagePart)
            else -> null
        }
    }

    private fun getAssigneeUpdate(
        messageEntity: MessageEntity,
        messagePart: MessagePart.ConversationUpdate
    ): StatusMessage? {
        // The reason is checked before the sender. A deleted or permission-changed assignee gives
        // a fixed message. A null reason names agents from the sender, or gives null if senderId
        // is null. Any other reason gives null.
        return when {
            messagePart.reason == REASON_AGENT_DELETED -> StatusMessage.AssignedAgentDeleted
            messagePart.reason == REASON_AGENT_PERMISSION_CHANGE -> StatusMessage.AssignedAgentPermissionChange
            messagePart.reason == null -> messageEntity.senderId?.let {
                agentUpdated(it, messagePart)
            }
            else -> null
        }
    }

    private fun getStatusUpdate(
        messageEntity: MessageEntity,
        messagePart: MessagePart.ConversationUpdate
    ): StatusMessage? {
        // Without a senderId no message is built; otherwise only "closed" and "open" map to a
        // message.
        return messageEntity.senderId?.let {
            when (messagePart.currentValue) {
                STATUS_CLOSED ->
                    StatusMessage.ConversationCompleted(
                        source = getAgentName(it)
                    )

                STATUS_OPEN ->
                    StatusMessage.ConversationOpened(
                        source = getAgentName(it)
                    )

                else -> null
            }
        }
    }

    private fun agentUpdated(
        sender: String,
        messagePart: MessagePart.ConversationUpdate
    ): StatusMessage {
        // A null currentValue means the conversation was unassigned, so only the sender is named.
        return if (messagePart.currentValue == null) {
            StatusMessage.AssigneeUpdatedUnassigned(
                source = getAgentName(sender)
            )
        } else {
            // If the logged-in agent assigned the conversation to themselves, the result is
            // You/Yourself. Otherwise each id is resolved on its own, so a logged-in sender
            // assigning another agent gives source You and target Agent(that agent's name).
            val until = if (isLoggedInUser(messagePart.currentValue!!) && isLoggedInUser(sender)) {
                StatusMessage.AssignedUpdated(
                    source = AgentDisplayName.You,
                    target = AgentDisplayName.Yourself
                )
            } else {
                StatusMessage.AssignedUpdated(
                    source = getAgentName(sender),
                    target = getAgentName(messagePart.currentValue!!)
                )
            }
            until
        }
    }

    private fun getAgentName(
        agentId: String
    ): AgentDisplayName {
        return if (isLoggedInUser(agentId)) {
            AgentDisplayName.You
        } else {
            // An id that fails UUID parsing returns the name "Unknown" early, without a repository
            // lookup.
            val uuid = try {
                agentId.uuid
            } catch (e: IllegalArgumentException) {
                return AgentDisplayName.Agent("Unknown")
            }
            // On success this takes the first item's displayName; an error or an empty item list
            // gives an empty name.
            val response = agentsRepository.retrieve(
                request = RetrieveAgentRequest.ById(uuid)
            ).firstOrError().map { response ->
                when (response) {
                    is RepositoryResponse.Success -> {
                        response.items.map { it.displayName }.firstOrNull() ?: ""
                    }

                    is RepositoryResponse.Error -> ""

                }
            }.blockingGet()

            AgentDisplayName.Agent(
                response
            )
        }
    }

    private fun isLoggedInUser(value: String): Boolean {
        // The logged-in agent is fetched again on each call; an error or empty result gives "" as
        // the id.
        val id = agentsRepository.retrieve(
            request = RetrieveAgentRequest.Self
        ).firstOrError().map { response ->
            when (response) {
                is RepositoryResponse.Success -> {
                    response.items.map { it.id.toString() }.firstOrNull() ?: ""
                }

                is RepositoryResponse.Error -> ""
            }
        }.blockingGet()

        // The match is on the id's UUID.toString() form, so value must use that exact format to
        // count as the logged-in agent.
        return id == value
    }

    companion object {
        const val UNKNOWN = "Unknown"
        const val STATUS_CLOSED = "closed"
        const val STATUS_OPEN = "open"
        const val REASON_AGENT_DELETED = "agent_deleted"
        const val REASON_AGENT_PERMISSION_CHANGE = "agent_permission_change"
        const val FIELD_STATUS = "status"
        const val FIELD_ASSIGNEE = "assignee"
    }
}
