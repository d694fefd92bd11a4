/*
 * Turns a conversation-update message into a localized sentence that says who changed the
 * assignment or status and when. mapStatusMessage dispatches on the kind of status message to a
 * private helper. Each helper chooses a string resource depending on whether the source, and for
 * assignments also the target, is a named agent. It then fills in that agent's display name and a
 * colloquial date from DateFormatter. Any other kind of status message, including a missing one,
 * produces an empty string.
 */
package com.nordalix.conversations.repository.mapper

import com.nordalix.conversations.R
import com.nordalix.conversations.presentation.common.DateFormatter
import com.nordalix.conversations.presentation.common.StringLoader
import com.nordalix.conversations.repository.data.AcMessage
import com.nordalix.conversations.sdk.repository.messages.AgentDisplayName
import com.nordalix.conversations.sdk.repository.messages.StatusMessage
import java.util.Date

/**
 * Both collaborators are injected: StringLoader resolves the format resources, and DateFormatter
 * renders the timestamp that every produced sentence ends with.
 */
internal class ConversationUpdateStatusMapper(
    private val dateFormatter: DateFormatter,
    private val stringLoader: StringLoader
) {

    /**
     * sentAt is passed unchanged to formatColloquialDate, so how a null date is rendered is up to
     * DateFormatter. A null statusMessage falls through to else and returns an empty string.
     */
    fun mapStatusMessage(conversationUpdate: AcMessage.ConversationUpdate, sentAt: Date?): String =
        when (conversationUpdate.statusMessage) {
            is StatusMessage.AssignedUpdated -> assigneeUpdated(conversationUpdate, sentAt)
            is StatusMessage.AssigneeUpdatedUnassigned -> assigneeUpdatedUnassigned(conversationUpdate, sentAt)
            is StatusMessage.AssignedAgentDeleted -> assignedAgentDeleted(sentAt)
            is StatusMessage.AssignedAgentPermissionChange -> assignedAgentPermissionChange(sentAt)
            is StatusMessage.ConversationCompleted -> conversationCompleted(conversationUpdate, sentAt)
            is StatusMessage.ConversationOpened -> conversationOpened(conversationUpdate, sentAt)
            else -> ""
        }

    /**
     * There are four outcomes. If the source and target are both agents, both names are shown. If
     * the source is an agent and the target is anything else, the text says the agent assigned it
     * to you. If the source is not an agent and the target is Yourself, the text says you assigned
     * it to yourself. Otherwise the text says you assigned it to the target's name.
     */
    private fun assigneeUpdated(conversationUpdate: AcMessage.ConversationUpdate, sentAt: Date?): String {
        return when (val source = conversationUpdate.statusMessage?.source) {
            is AgentDisplayName.Agent -> {
                when (val target = conversationUpdate.statusMessage?.target) {
                    is AgentDisplayName.Agent -> stringLoader.getString(
                        R.string.agent_assigns_to_different_agent,
                        source.displayName.toString(),
                        target.displayName.toString(),
                        dateFormatter.formatColloquialDate(sentAt)
                    )
                    else -> stringLoader.getString(
                        R.string.agent_assigns_to_you,
                        source.displayName.toString(),
                        dateFormatter.formatColloquialDate(sentAt)
                    )
                }
            }
            else -> {
                // target may be null in the else branch, so the name falls back to an empty string
                // rather than throwing.
                when (val target = conversationUpdate.statusMessage?.target) {
                    is AgentDisplayName.Yourself -> stringLoader.getString(
                        R.string.you_assign_agent_to_self,
                        dateFormatter.formatColloquialDate(sentAt)
                    )
                    else -> stringLoader.getString(
                        R.string.you_assign_to_different_agent,
                        target?.displayName?.toString().orEmpty(),
                        dateFormatter.formatColloquialDate(sentAt)
                    )
                }
            }
        }
    }

    /**
     * Only an agent source is named. Any other source, including null, uses the second-person
     * wording.
     */
    private fun assigneeUpdatedUnassigned(conversationUpdate: AcMessage.ConversationUpdate, sentAt: Date?): String {
        return when (val source = conversationUpdate.statusMessage?.source) {
            is AgentDisplayName.Agent -> {
                stringLoader.getString(
                    R.string.agent_unassigned_conversation,
                    source.displayName.toString(),
                    dateFormatter.formatColloquialDate(sentAt)
                )
            }
            else -> {
                stringLoader.getString(
                    R.string.you_unassign_conversation,
                    dateFormatter.formatColloquialDate(sentAt)
                )
            }
        }
    }

    /**
     * No agent name is included, only the date.
     */
    private fun assignedAgentDeleted(sentAt: Date?) =
        stringLoader.getString(
            R.string.agent_assign_user_removed,
            dateFormatter.formatColloquialDate(sentAt)
        )

    /**
     * Like assignedAgentDeleted, this carries only the date.
     */
    private fun assignedAgentPermissionChange(sentAt: Date?) =
        stringLoader.getString(
            R.string.agent_permission_changed,
            dateFormatter.formatColloquialDate(sentAt)
        )

    /**
     * This follows the same pattern as assigneeUpdatedUnassigned: an agent source is named, and
     * any other source reads as "you".
     */
    private fun conversationCompleted(conversationUpdate: AcMessage.ConversationUpdate, sentAt: Date?) =
        when (val source = conversationUpdate.statusMessage?.source) {
            is AgentDisplayName.Agent -> {
                stringLoader.getString(
                    R.string.agent_marks_conversation_complete,
                    source.displayName.toString(),
                    dateFormatter.formatColloquialDate(sentAt)
                )
            }
            else -> {
                stringLoader.getString(
                    R.string.you_mark_conversation_complete,
                    dateFormatter.formatColloquialDate(sentAt)
                )
            }
        }

    /**
     * This mirrors conversationCompleted, but with the "open" string resources.
     */
    private fun conversationOpened(conversationUpdate: AcMessage.ConversationUpdate, sentAt: Date?) =
        when (val source = conversationUpdate.statusMessage?.source) {
            is AgentDisplayName.Agent -> {
                stringLoader.getString(
                    R.string.agent_marks_conversation_open,
                    source.displayName.toString(),
                    dateFormatter.formatColloquialDate(sentAt)
                )
            }
            else -> {
                stringLoader.getString(
                    R.string.you_mark_conversation_open,
                    dateFormatter.formatColloquialDate(sentAt)
                )
            }
        }
}
