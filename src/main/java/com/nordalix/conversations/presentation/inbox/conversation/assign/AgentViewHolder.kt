/*
 * Fills one agent row with name, avatar, divider, check mark, status label and avatar
 * availability, and sets the click callback. The agent's status drives both the label and the
 * availability value: ONLINE and OFFLINE show a label and true or false, UNKNOWN hides the label
 * and gives null.
 */
package com.nordalix.conversations.presentation.inbox.conversation.assign

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.nordalix.conversations.R
import com.nordalix.conversations.databinding.SingleAgentViewBinding
import com.nordalix.conversations.presentation.AvatarView
import com.nordalix.conversations.sdk.repository.agents.Agent

internal class AgentViewHolder(itemView: View, private val context: Context) : RecyclerView.ViewHolder(itemView) {

    private val binding = SingleAgentViewBinding.bind(itemView)

    private fun getText(status: Agent.AgentStatus): String {
        // RecyclerView reuses holders, so a label hidden for an UNKNOWN agent must be made visible
        // again before another status is shown.
        binding.agentNameStatus.visibility = View.VISIBLE
        return when (status) {
            Agent.AgentStatus.ONLINE -> context.getString(R.string.agent_available)
            Agent.AgentStatus.OFFLINE -> context.getString(R.string.agent_away)
            Agent.AgentStatus.UNKNOWN -> {
                binding.agentNameStatus.visibility = View.GONE
                ""
            }
        }
    }

    /**
     * Null means the availability is unknown, not that the agent is away.
     */
    private fun isAvailable(status: Agent.AgentStatus): Boolean? {
        return when (status) {
            Agent.AgentStatus.ONLINE -> true
            Agent.AgentStatus.OFFLINE -> false
            Agent.AgentStatus.UNKNOWN -> null
        }
    }

    fun bind(
        agent: Agent,
        showDivider: Boolean,
        isSelected: Boolean,
        onAgentSelected: () -> Unit
    ) {
        binding.agentNameTextView.text = agent.displayName
        binding.agentAvatarView.load(AvatarView.Avatar(avatarURL = agent.avatarUrl))
        binding.divider.visibility = if (showDivider) View.VISIBLE else View.GONE
        binding.checkImageView.visibility = if (isSelected) View.VISIBLE else View.GONE
        // A null status sets null text and skips getText, so the label keeps the visibility set by
        // the holder's previous bind.
        binding.agentNameStatus.text = agent.status?.let { getText(it) }
        binding.agentAvatarView.isAvailable = agent.status?.let { isAvailable(it) }
        // The listener is replaced on each bind, so a reused row calls back for the agent now
        // shown.
        itemView.setOnClickListener { onAgentSelected.invoke() }
    }
}
