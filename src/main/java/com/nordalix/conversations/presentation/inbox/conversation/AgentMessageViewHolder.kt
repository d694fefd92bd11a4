/*
 * Binds one agent-side list row, which can hold a plain message, a capture form or an answered
 * question, because the adapter sends all three types to this holder. Each path makes its own
 * bubble section visible and hides the other two, so a recycled holder never shows a leftover
 * section. Plain messages also load the avatar, an optional media link and a subject, and attach
 * the retry or media click handlers passed in by the adapter. Capture forms load the avatar too.
 */
package com.nordalix.conversations.presentation.inbox.conversation

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.nordalix.conversations.databinding.ItemAgentMessageBinding
import com.nordalix.conversations.databinding.ViewQuestionMessageBinding
import com.nordalix.conversations.presentation.AvatarView

internal class AgentMessageViewHolder(
    itemView: View,
    val onMediaClicked: (String) -> Unit,
    val onMessageRetryClick: () -> Unit
) : ConversationViewHolder(itemView) {

    companion object {
        /**
         * Shown in place of a null or empty email, whereas the other capture-form fields hide
         * their rows instead.
         */
        private const val EMPTY_FIELD = " -- "
    }

    private val binding = ItemAgentMessageBinding.bind(itemView)

    private fun handleCaptureFormField(
        field: String?,
        headerField: AppCompatTextView,
        valueField: AppCompatTextView
    ) {
        // A null or empty value hides both the label and the value view; otherwise both show and
        // only the value text is set, leaving the header text untouched.
        if (field.isNullOrEmpty()) {
            headerField.visibility = View.GONE
            valueField.visibility = View.GONE
        } else {
            headerField.visibility = View.VISIBLE
            valueField.visibility = View.VISIBLE
            valueField.text = field
        }
    }

    private fun setCaptureForm(itemView: View, message: MessageType.CaptureForm) {
        with(binding) {
            bubbleView.apply {
                binding.bubbleView.captureForm.root.visibility = View.VISIBLE
                binding.bubbleView.agentMessage.visibility = View.GONE
                binding.bubbleView.questionView.root.visibility = View.GONE
                binding.bubbleView.captureForm.emailTextView.text = message.email
                    .takeIf { !it.isNullOrEmpty() } ?: EMPTY_FIELD

                handleCaptureFormField(
                    field = message.name,
                    headerField = binding.bubbleView.captureForm.fullNameHeaderTextView,
                    valueField = binding.bubbleView.captureForm.fullNameTextView
                )

                handleCaptureFormField(
                    field = message.accountName,
                    headerField = binding.bubbleView.captureForm.accountHeaderTextView,
                    valueField = binding.bubbleView.captureForm.accountNameTextView
                )

                handleCaptureFormField(
                    field = message.phoneNumber,
                    headerField = binding.bubbleView.captureForm.phoneHeaderTextView,
                    valueField = binding.bubbleView.captureForm.phoneTextView
                )
            }
            binding.agentAvatarImage.load(AvatarView.Avatar(message.avatarURL))
        }
    }

    private fun setRegularMessage(itemView: View, message: MessageType.AgentMessage) {
        with(binding) {
            bubbleView.apply {
                binding.bubbleView.agentMessage.visibility = View.VISIBLE
                binding.bubbleView.captureForm.root.visibility = View.GONE
                binding.bubbleView.questionView.root.visibility = View.GONE
                // Alpha is taken from the message on every bind, so a reused holder does not keep
                // a previous row's transparency.
                binding.bubbleView.root.alpha = message.messageBubbleAlpha
            }

            binding.agentAvatarImage.load(AvatarView.Avatar(message.avatarURL))
            // Media is handled before the subject check, so a non-empty emailSubject overwrites
            // the media label text and an empty one hides the subject header that handleMedia made
            // visible.
            handleMedia(itemView, message)
            if (message.emailSubject.isNullOrEmpty()) {
                binding.bubbleView.subjectHeader.visibility = View.GONE
            } else {
                with(binding.bubbleView.subjectText) {
                    text = message.emailSubject
                    binding.bubbleView.subjectHeader.visibility = View.VISIBLE
                    // Clears only the strike-through bit, leaving other paint flags, such as the
                    // media underline, as they are.
                    paintFlags = paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }
            }

            binding.bubbleView.agentMessageText.text = message.message

            // Failed-to-load messages retry on a bubble tap; otherwise the listener is cleared,
            // since a recycled holder would keep the old one.
            if (message.isErrorLoadingMessage) {
                binding.bubbleView.root.setOnClickListener {
                    onMessageRetryClick.invoke()
                }
            } else {
                binding.bubbleView.root.setOnClickListener(null)
            }
        }
    }

    private fun handleMedia(itemView: View, message: MessageType.AgentMessage) {
        // With media, the whole row opens the download URL on tap, the subject line shows the
        // media label and icon underlined, and the message text is hidden; without media these
        // changes are undone.
        message.media?.let { media ->
            itemView.apply {
                setOnClickListener { onMediaClicked(media.downloadUrl) }
                with(binding) {
                    bubbleView.subjectText.text = resources.getString(media.stringResId)
                    bubbleView.iconImageView.setImageDrawable(
                        ContextCompat.getDrawable(context, media.iconResId)
                    )
                    bubbleView.subjectHeader.visibility = View.VISIBLE
                    bubbleView.agentMessageText.visibility = View.GONE
                    bubbleView.subjectText.paintFlags =
                        bubbleView.subjectText.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
                }
            }
        } ?: run {
            itemView.setOnClickListener(null)
            binding.bubbleView.agentMessageText.visibility = View.VISIBLE
            // Clears the icon and underline that a media bind may have left on a reused holder.
            binding.bubbleView.iconImageView.setImageDrawable(null)
            binding.bubbleView.subjectText.paintFlags =
                binding.bubbleView.subjectText.paintFlags and android.graphics.Paint.UNDERLINE_TEXT_FLAG.inv()
        }
    }

    private fun setFieldTitle(view: AppCompatTextView, message: MessageType.Question) {
        if (message.fieldTitle.isNotEmpty()) {
            view.text = message.fieldTitle
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    private fun setQuestionMessage(
        itemView: View,
        message: MessageType.Question
    ): ViewQuestionMessageBinding {
        // Hides the other two sections first, as the other paths do, because this holder is shared
        // by all three agent message types.
        binding.bubbleView.captureForm.root.visibility = View.GONE
        binding.bubbleView.agentMessage.visibility = View.GONE

        with(binding.bubbleView.questionView) {
            root.visibility = View.VISIBLE

            questionTextView.text = message.question
            // With no response, the field title and response are both hidden, so fieldTitle shows
            // only when there is a response and the title is non-empty.
            if (message.response.isNullOrEmpty()) {
                fieldTitleTextView.visibility = View.GONE
                questionResponseTextView.visibility = View.GONE
            } else {
                setFieldTitle(fieldTitleTextView, message)
                questionResponseTextView.text = message.response
                questionResponseTextView.visibility = View.VISIBLE
            }
        }

        return binding.bubbleView.questionView
    }

    /**
     * Dispatches on the message subtype; showRetry is not used here, and any other subtype leaves
     * the views as the last bind left them.
     */
    override fun bind(message: MessageType, showRetry: Boolean) {
        itemView.apply {
            when (message) {
                is MessageType.AgentMessage -> setRegularMessage(this, message)
                is MessageType.CaptureForm -> setCaptureForm(this, message)
                is MessageType.Question -> setQuestionMessage(this, message)
                else -> {}
            }

        }
    }
}
