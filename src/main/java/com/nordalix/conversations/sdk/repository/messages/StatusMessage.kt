/*
 * Models conversation status events and the agent display names involved in them. Assignment
 * changes carry both a source and a target. Completion, opening and unassignment carry only a
 * source, and the two objects leave both fields null.
 */
package com.nordalix.conversations.sdk.repository.messages

sealed class StatusMessage(val source: AgentDisplayName? = null, val target: AgentDisplayName? = null) {
    class AssignedUpdated(source: AgentDisplayName, target: AgentDisplayName) : StatusMessage(source, target)
    class AssigneeUpdatedUnassigned(source: AgentDisplayName) : StatusMessage(source)

    class ConversationCompleted(source: AgentDisplayName) : StatusMessage(source)

    class ConversationOpened(source: AgentDisplayName) : StatusMessage(source)

    object AssignedAgentDeleted : StatusMessage()
    object AssignedAgentPermissionChange : StatusMessage()
}
