/*
 * Binds the footer row shown after a group of visitor messages: its status text, text color and
 * icon all come from a VisitorMessageGroupFooter, and other message types leave the view
 * unchanged.
 */
package com.nordalix.conversations.presentation.inbox.conversation

import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.nordalix.conversations.R
import com.nordalix.conversations.databinding.ItemVisitorMessageGroupFooterBinding

/**
 * A footer that is displayed at the END of the messages that accompanies them for visibility
 */
internal class VisitorMessageGroupFooterViewHolder(itemView: View) : ConversationViewHolder(itemView) {

    override fun bind(message: MessageType, isRetrying: Boolean) {
        with(ItemVisitorMessageGroupFooterBinding.bind(itemView)) {
            if (message is MessageType.VisitorMessageGroupFooter) {

                // The retrying text replaces the status only when a retry is running and this
                // message failed to load; otherwise the sent status is shown.
                statusText.text = if (isRetrying && message.isErrorLoadingMessage) {
                    itemView.context.getString(R.string.retrying_loading_message)
                } else {
                    message.sentStatusText
                }
                statusText.setTextColor(message.footerTextColor(isRetrying, itemView.context))
                messageTypeImageView.setImageDrawable(
                    ResourcesCompat.getDrawable(itemView.resources, message.iconResId, null)
                )
            }
        }
    }
}
