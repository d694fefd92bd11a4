/*
 * Base RecyclerView holder for conversation rows. Subclasses implement bind from a message type
 * and a retry flag, and the companion supplies shared styling helpers that dim bubbles and recolor
 * footers when a message failed to load.
 */
package com.nordalix.conversations.presentation.inbox.conversation

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.nordalix.conversations.R

internal abstract class ConversationViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(
        messageType: MessageType,
        showRetryIndicator: Boolean,
    )

    companion object {
        private const val ERROR_MESSAGE_BUBBLE_VISIBILITY = 0.5F
        private const val DEFAULT_MESSAGE_BUBBLE_VISIBILITY = 1.0F

        // Failed loads draw at half opacity; every other message is fully opaque.
        val MessageType.Message.messageBubbleAlpha: Float
            get() = when {
                this.isErrorLoadingMessage -> ERROR_MESSAGE_BUBBLE_VISIBILITY
                else -> DEFAULT_MESSAGE_BUBBLE_VISIBILITY
            }

        fun MessageType.footerTextColor(
            showRetryIndicator: Boolean,
            context: Context,
        ): Int = context.getColor(
            when {
                // Medium-emphasis color unless the message failed to load and no retry indicator
                // is shown; only that case uses the primary color.
                !this.isErrorLoadingMessage || showRetryIndicator -> R.color.on_background_medium
                else -> R.color.primary
            }
        )
    }
}
