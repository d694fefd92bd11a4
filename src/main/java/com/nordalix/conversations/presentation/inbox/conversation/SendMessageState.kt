/*
 * Immutable UI state for sending: processing flag, optional error text and email toggle.
 */
package com.nordalix.conversations.presentation.inbox.conversation

import com.nordalix.conversations.presentation.state.ViewState

data class SendMessageState(
    val error: String? = null,
    val isEmailEnabled: Boolean = false,
    override val isProcessing: Boolean = false
) : ViewState
