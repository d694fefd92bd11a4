/*
 * Binds RecyclerView rows to conversations held by ConversationListViewModel. The count and each
 * row are read from the view model on demand, so the adapter keeps no copy, and the owner must
 * call notifyDataSetChanged after that data changes.
 */
package com.nordalix.conversations.presentation.inbox.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nordalix.conversations.R

internal class ConversationListAdapter(
    private val viewModel: ConversationListViewModel,
    private val conversationClicked: (String) -> Unit
) : RecyclerView.Adapter<ConversationViewHolder>() {

    override fun getItemCount() = viewModel.getConversationCount()

    override fun onBindViewHolder(
        holder: ConversationViewHolder,
        position: Int
    ) {
        holder.bind(
            viewModel.retrieveConversationAt(position),
            conversationClicked
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ConversationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        val itemView = inflater.inflate(R.layout.simple_conversation_card, parent, false)
        return ConversationViewHolder(itemView)
    }
}
