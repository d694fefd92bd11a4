/*
 * Holds the compose form's text plus flags for exiting, sending in progress and a pending error;
 * the defaults describe an empty, idle form.
 */
package com.nordalix.conversations.presentation.inbox.conversation.email

import com.nordalix.conversations.presentation.state.ErrorState
import com.nordalix.conversations.presentation.state.ViewState

data class ComposeEmailState(
    val recipientEmail: String = "",
    val subjectEmail: String = "",
    val bodyText: String = "",
    val shouldExit: Boolean = false,
    override val isProcessing: Boolean = false,
    override val errorMessage: String? = null,
) : ViewState, ErrorState
