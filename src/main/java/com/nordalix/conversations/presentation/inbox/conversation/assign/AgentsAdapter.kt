/*
 * Shows the assignable agents by delegating count and binding to AgentAssignViewModel and
 * inflating single_agent_view rows. The adapter keeps no list of its own, so it shows agentsList
 * as it is whenever RecyclerView asks.
 */
package com.nordalix.conversations.presentation.inbox.conversation.assign

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.nordalix.conversations.R

internal class AgentsAdapter(val viewModel: AgentAssignViewModel) : RecyclerView.Adapter<AgentViewHolder>() {
    override fun getItemCount(): Int {
        return viewModel.getAgentCount()
    }

    override fun onBindViewHolder(holder: AgentViewHolder, position: Int) {
        viewModel.bindAgent(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgentViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.single_agent_view, parent, false)
        return AgentViewHolder(view, parent.context)
    }
}
