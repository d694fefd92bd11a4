/*
 * Describes each reply channel: label, icon, hint text, maximum message length and whether it is
 * active. The three subclasses fix their resources and pass their own active flag through. Only
 * Facebook Messenger caps length, at 2,000 characters; chat and email set Int.MAX_VALUE, which no
 * real message reaches.
 */
package com.nordalix.conversations.presentation.inbox.conversation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.nordalix.conversations.R

sealed class MessageChannel(
    @StringRes val stringId: Int,
    @DrawableRes val resId: Int,
    @StringRes val hintStringId: Int,
    val maxCharacterLength: Int,
    val channelActive: Boolean = true
) {

    class Chat(channelActive: Boolean) : MessageChannel(
        stringId = R.string.chat,
        resId = R.drawable.ic_chat,
        hintStringId = R.string.compose_message_default_hint,
        maxCharacterLength = Int.MAX_VALUE,
        channelActive = channelActive
    )

    class Email(channelActive: Boolean) : MessageChannel(
        stringId = R.string.email,
        resId = R.drawable.ic_email,
        hintStringId = R.string.compose_message_compose_email,
        maxCharacterLength = Int.MAX_VALUE,
        channelActive = channelActive
    )

    class FacebookMessenger(channelActive: Boolean) : MessageChannel(
        stringId = R.string.message_type_messenger,
        resId = R.drawable.ic_facebook_messenger,
        hintStringId = R.string.compose_message_replying_with_messenger,
        maxCharacterLength = FB_MESSENGER_MAX_CHARACTER_LENGTH,
        channelActive = channelActive
    )

    companion object {
        /**
         * Messenger's cap, so a maxCharacterLength check against this channel rejects anything
         * over 2,000 characters.
         */
        private const val FB_MESSENGER_MAX_CHARACTER_LENGTH = 2_000
    }
}
