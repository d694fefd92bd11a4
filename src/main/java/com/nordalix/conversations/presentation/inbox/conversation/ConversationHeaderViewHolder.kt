/*
 * Fills the header row's single text view from either a header message's text or a conversation
 * update's text; other types leave it unchanged.
 */
package com.nordalix.conversations.presentation.inbox.conversation

import android.view.View
import com.nordalix.conversations.databinding.ItemConversationHeaderBinding

internal class ConversationHeaderViewHolder(itemView: View) : ConversationViewHolder(itemView) {

    override fun bind(message: MessageType, showRetry: Boolean) {
        val binding = ItemConversationHeaderBinding.bind(itemView)
        when (message) {
            is MessageType.HeaderMessage -> binding.headerMessageText.text = message.text
            is MessageType.ConversationUpdate -> binding.headerMessageText.text = message.conversationUpdateText
            else -> {}
        }
    }
}
