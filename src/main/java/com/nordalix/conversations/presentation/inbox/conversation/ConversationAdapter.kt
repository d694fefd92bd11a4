/*
 * Feeds the conversation list. It holds the current message list, maps each message subtype to one
 * of five view types, inflates the matching holder and hands each holder its message plus the
 * current retry flag. Click callbacks given to the constructor pass through to the visitor and
 * agent message holders only. Messages must be set through bindMessages before the list shows
 * anything.
 */
package com.nordalix.conversations.presentation.inbox.conversation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nordalix.conversations.R

internal class ConversationAdapter(
    private val onMediaClicked: (String) -> Unit,
    private val onMessageRetryClick: () -> Unit,
    private val showRetryIndicator: () -> Boolean
) : RecyclerView.Adapter<ConversationViewHolder>() {

    companion object {
        /**
         * Agent messages, capture forms and questions all share AGENT_MESSAGE, and header and
         * conversation-update items share HEADER_VIEW, so those holders must handle every subtype
         * mapped to them.
         */
        private const val HEADER_VIEW = 0
        private const val VISITOR_MESSAGE = 1
        private const val VISITOR_MESSAGE_GROUP_FOOTER = 2
        private const val AGENT_MESSAGE = 3
        private const val AGENT_MESSAGE_GROUP_FOOTER = 4
    }

    private var messages: List<MessageType> = emptyList()
    /**
     * One lazily built error instance is thrown for any unmapped message subtype or view type.
     */
    private val unsupportedMessageError by lazy { NotImplementedError("Unsupported Message Type") }

    /**
     * Stores the given list reference and redraws every row with no diffing; an empty list clears
     * the view.
     */
    fun bindMessages(messages: List<MessageType>) {
        this.messages = messages
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun getItemViewType(position: Int): Int {
        // The else branch throws, so a new MessageType subtype must be added here and in
        // onCreateViewHolder before it can appear in the list.
        return when (messages[position]) {
            is MessageType.HeaderMessage -> HEADER_VIEW
            is MessageType.VisitorMessage -> VISITOR_MESSAGE
            is MessageType.CaptureForm -> AGENT_MESSAGE
            is MessageType.VisitorMessageGroupFooter -> VISITOR_MESSAGE_GROUP_FOOTER
            is MessageType.AgentMessage -> AGENT_MESSAGE
            is MessageType.AgentMessageGroupFooter -> AGENT_MESSAGE_GROUP_FOOTER
            is MessageType.ConversationUpdate -> HEADER_VIEW
            is MessageType.Question -> AGENT_MESSAGE
            else -> throw unsupportedMessageError
        }
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        // The retry flag is read anew on every bind, so it reflects the state at the time a row is
        // bound, not when the list was set.
        holder.bind(messages[position], showRetryIndicator())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        return when (viewType) {
            HEADER_VIEW -> parent.conversationHeaderViewHolder()
            VISITOR_MESSAGE -> parent.visitorMessageViewHolder()
            VISITOR_MESSAGE_GROUP_FOOTER -> parent.visitorMessageGroupFooterViewHolder()
            AGENT_MESSAGE -> parent.agentMessageViewHolder()
            AGENT_MESSAGE_GROUP_FOOTER -> parent.agentMessageGroupFooterViewHolder()
            else -> throw unsupportedMessageError
        }
    }

    private fun ViewGroup.conversationHeaderViewHolder(): ConversationHeaderViewHolder =
        ConversationHeaderViewHolder(conversationHeaderView())

    /**
     * Inflates against the parent for its layout params but without attaching, since RecyclerView
     * attaches item views itself.
     */
    private fun ViewGroup.conversationHeaderView(): View =
        LayoutInflater.from(context)
            .inflate(R.layout.item_conversation_header, this, false)

    private fun ViewGroup.visitorMessageViewHolder(): VisitorMessageViewHolder =
        VisitorMessageViewHolder(visitorMessageView(), onMediaClicked, onMessageRetryClick)

    private fun ViewGroup.visitorMessageView(): View =
        LayoutInflater.from(context)
            .inflate(R.layout.item_visitor_message, this, false)

    private fun ViewGroup.visitorMessageGroupFooterViewHolder(): VisitorMessageGroupFooterViewHolder =
        VisitorMessageGroupFooterViewHolder(visitorMessageGroupFooterView())

    private fun ViewGroup.visitorMessageGroupFooterView(): View =
        LayoutInflater.from(context)
            .inflate(R.layout.item_visitor_message_group_footer, this, false)

    private fun ViewGroup.agentMessageViewHolder(): AgentMessageViewHolder =
        AgentMessageViewHolder(agentMessageView(), onMediaClicked, onMessageRetryClick)

    private fun ViewGroup.agentMessageView(): View =
        LayoutInflater.from(context)
            .inflate(R.layout.item_agent_message, this, false)

    private fun ViewGroup.agentMessageGroupFooterViewHolder(): AgentMessageGroupFooterViewHolder =
        AgentMessageGroupFooterViewHolder(agentMessageGroupFooterView())

    private fun ViewGroup.agentMessageGroupFooterView(): View =
        LayoutInflater.from(context).inflate(R.layout.item_agent_message_group_footer, this, false)
}
