/*
 * Whether replying is allowed; Disabled carries the string resource to display.
 */
package com.nordalix.conversations.presentation.inbox.conversation

import androidx.annotation.StringRes

sealed class ReplyStatus {

    object Enabled : ReplyStatus()

    class Disabled(@StringRes val stringResId: Int) : ReplyStatus()
}
