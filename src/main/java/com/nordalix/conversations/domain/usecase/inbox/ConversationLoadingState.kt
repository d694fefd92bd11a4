/*
 * Conversation loading progress is one of three states: not started, in progress, or refreshed.
 */
package com.nordalix.conversations.domain.usecase.inbox

internal sealed class ConversationLoadingState {
    object NotStarted : ConversationLoadingState()
    object Loading : ConversationLoadingState()
    /**
     * hasErrorRefreshing defaults to false, so Refreshed() means the refresh succeeded.
     */
    data class Refreshed(val hasErrorRefreshing: Boolean = false) : ConversationLoadingState()
}
