/*
 * Shows one ConversationItem in a conversation card: the title, body and date text, the visitor
 * presence indicator, read or unread text styles, a striped background for closed conversations,
 * and a tap callback that receives the conversation id. Each bind sets both branches of every
 * style explicitly, so a recycled holder keeps nothing from the row it showed before.
 */
package com.nordalix.conversations.presentation.inbox.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.nordalix.conversations.R
import com.nordalix.conversations.databinding.SimpleConversationCardBinding

class ConversationViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    private val binding = SimpleConversationCardBinding.bind(itemView)

    /**
     * An open conversation resets to the plain background colour, because the view may still carry
     * stripes from an earlier closed row.
     */
    private fun isClosed(closed: Boolean) {
        if (closed) {
            itemView.setBackgroundResource(R.drawable.stripes_background)
        } else {
            itemView.setBackgroundColor(itemView.resources.getColor(R.color.background))
        }
    }

    /**
     * The title and body switch styles together, so a row is never half read and half unread.
     */
    private fun isUnread(unread: Boolean) {
        if (unread) {
            binding.titleTextView.setTextAppearance(R.style.ConversationsMain_Unread)
            binding.bodyTextView.setTextAppearance(R.style.ConversationsSecondary_Unread)
        } else {
            binding.titleTextView.setTextAppearance(R.style.ConversationsMain_Read)
            binding.bodyTextView.setTextAppearance(R.style.ConversationsSecondary_Read)
        }
    }

    fun bind(conversationItem: ConversationItem, onClick: ((String) -> Unit)?) {
        binding.apply {
            titleTextView.text = conversationItem.title
            visitorPresenceView.setStatus(conversationItem.visitorOnline)
            bodyTextView.text = conversationItem.body
            dateTextView.text = conversationItem.formattedDate
            isUnread(conversationItem.isUnread)
            isClosed(conversationItem.isClosed)
            // The listener is replaced on every bind; when onClick is null, a tap does nothing.
            itemView.setOnClickListener {
                onClick?.invoke(conversationItem.conversationId)
            }
        }
    }
}
