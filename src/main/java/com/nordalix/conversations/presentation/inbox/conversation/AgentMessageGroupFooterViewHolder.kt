/*
 * Renders the status line under a group of agent messages. The text, its colour and a type icon
 * all come from the AgentMessageGroupFooter item, and any other message type leaves the recycled
 * views untouched.
 */
package com.nordalix.conversations.presentation.inbox.conversation

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.nordalix.conversations.R
import com.nordalix.conversations.databinding.ItemAgentMessageGroupFooterBinding

internal class AgentMessageGroupFooterViewHolder(itemView: View) :
    ConversationViewHolder(itemView) {

    override fun bind(message: MessageType, showRetry: Boolean) {
        if (message is MessageType.AgentMessageGroupFooter) {
            val binding = ItemAgentMessageGroupFooterBinding.bind(itemView)
            // The retrying string replaces the sent status only when the adapter reports retry is
            // showing and this message failed to load; either condition alone keeps
            // sentStatusText.
            binding.statusText.text = if (showRetry && message.isErrorLoadingMessage) {
                itemView.context.getString(R.string.retrying_loading_message)
            } else {
                message.sentStatusText
            }
            binding.statusText.setTextColor(
                message.footerTextColor(showRetry, itemView.context)
            )
            binding.messageTypeImageView.setImageDrawable(
                ResourcesCompat.getDrawable(itemView.resources, message.iconResId, null)
            )
        }
    }
}
