/*
 * Binds a visitor's message row: the avatar, the bubble alpha and one of three bubble looks. A
 * media message gets an underlined accent subject that opens the download URL, with the body
 * hidden. An email message gets a grey subject header with the layout's default icon. A plain
 * message hides the header. Holders are recycled, so each look resets what another look may have
 * changed.
 */
package com.nordalix.conversations.presentation.inbox.conversation

import android.graphics.Paint
import android.graphics.PorterDuff
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.nordalix.conversations.R
import com.nordalix.conversations.databinding.ItemVisitorMessageBinding
import com.nordalix.conversations.presentation.AvatarView
import com.nordalix.conversations.presentation.inbox.conversation.media.Media

internal class VisitorMessageViewHolder(
    itemView: View,
    val onMediaClicked: (String) -> Unit,
    val onMessageRetryClick: () -> Unit
) : ConversationViewHolder(itemView) {

    private val binding = ItemVisitorMessageBinding.bind(itemView)

    /**
     * The subject icon from the layout, kept before any media bind replaces it.
     */
    private val defaultSubjectIcon = binding.bubbleView.iconImageView.drawable

    private fun handleMediaMessage(container: View, media: Media) {
        // This listener replaces any retry listener left by an earlier bind.
        container.setOnClickListener {
            onMediaClicked(media.downloadUrl)
        }

        binding.bubbleView.subjectText.text = container.resources.getString(media.stringResId)
        binding.bubbleView.iconImageView.setImageDrawable(ResourcesCompat.getDrawable(container.resources, media.iconResId, null))

        styleBubbleForMedia(container)
    }

    private fun setIconColor(@ColorInt color: Int) {
        // SRC_IN paints the icon's shape in the given color and keeps its transparency.
        binding.bubbleView.iconImageView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    private fun styleBubbleForEmail(container: View) {
        binding.bubbleView.subjectHeader.isVisible = true
        // Restores the layout icon, because a media bind may have swapped it on this recycled
        // holder.
        binding.bubbleView.iconImageView.setImageDrawable(defaultSubjectIcon)
        setIconColor(ContextCompat.getColor(container.context, R.color.slate_400))
        // Clears only the underline bit and leaves every other paint flag as it was.
        binding.bubbleView.subjectText.paintFlags = binding.bubbleView.subjectText.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        binding.bubbleView.subjectText.setTextColor(ContextCompat.getColor(container.context, R.color.on_background))
    }

    private fun styleBubbleForMedia(container: View) {
        @ColorInt val accentColor = ContextCompat.getColor(container.context, R.color.primary)
        binding.bubbleView.subjectHeader.isVisible = true
        // The non-media path turns the body text visible again, so a recycled holder recovers it.
        binding.bubbleView.visitorMessageText.isGone = true

        setIconColor(accentColor)
        // Adds the underline bit on top of the existing flags.
        binding.bubbleView.subjectText.paintFlags = (binding.bubbleView.subjectText.paintFlags) or Paint.UNDERLINE_TEXT_FLAG
        binding.bubbleView.subjectText.setTextColor(accentColor)
    }

    override fun bind(message: MessageType, isRetrying: Boolean) {
        // Other message types return at once and leave the row's earlier content in place.
        if (message !is MessageType.VisitorMessage) {
            return
        }
        binding.visitorAvatarImage.load(AvatarView.Avatar(message.avatarURL))
        binding.bubbleView.root.alpha = message.messageBubbleAlpha
        val media = message.media
        if (media != null) {
            handleMediaMessage(binding.bubbleView.root, media)
        } else {
            // Only a failed message gets a retry click; setting null otherwise drops a retry or
            // media listener left on a recycled holder.
            if (message.isErrorLoadingMessage) {
                binding.bubbleView.root.setOnClickListener {
                    onMessageRetryClick()
                }
            } else {
                binding.bubbleView.root.setOnClickListener(null)
            }
            // An empty subject counts as no subject, so the header is hidden for it.
            if (!message.emailSubject.isNullOrEmpty()) {
                styleBubbleForEmail(binding.bubbleView.root)
                binding.bubbleView.subjectText.text = message.emailSubject
            } else {
                binding.bubbleView.subjectHeader.isGone = true
            }

            binding.bubbleView.visitorMessageText.isVisible = true
            binding.bubbleView.visitorMessageText.text = message.message
        }
    }
}
