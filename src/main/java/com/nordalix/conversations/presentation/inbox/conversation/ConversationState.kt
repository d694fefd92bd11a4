/*
 * Immutable snapshot of the conversation screen: title, error, reply channels with a selected
 * channel index, visitor URI, conversation status, reply permission and the processing flag
 * ViewState requires. Every field has a default, so a no-argument instance is a valid empty state.
 */
package com.nordalix.conversations.presentation.inbox.conversation

import com.nordalix.conversations.presentation.state.ViewState
import com.nordalix.conversations.repository.data.Conversation

data class ConversationState(

    val conversationTitle: String = "",

    val error: String? = null,

    val messageChannels: List<MessageChannel> = listOf(),

    val selectedChannelIndex: Int = 0,

    val shouldRefreshMessages: Boolean = false,

    val visitorUri: String? = null,

    val conversationStatusUpdated: Boolean = false,

    val conversationStatus: Conversation.Status = Conversation.Status.Unknown,

    val replyStatus: ReplyStatus = ReplyStatus.Enabled,

    override val isProcessing: Boolean = false,

    ) : ViewState
