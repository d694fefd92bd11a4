package com.nordalix.conversations.repository.messages

import com.nordalix.conversations.repository.data.AcMessage
import com.nordalix.conversations.repository.data.SendConversation

import lb.b_2
import lb.i_2

/**
 * Conversations are addressed by their URI string. Each call returns a result value instead of
 * throwing, so callers react to errors through that value.
 */
interface MessagesRepository {
    /**
     * Get messages for a conversation uri
     * @param conversationUri String
     */
    fun getMessages(conversationUri: String): i_2<List<AcMessage>>

    /**
     * Post messages
     * @param sendConversation SendConversation
     */
    fun postMessages(sendConversation: SendConversation): b_2

    /**
     * Publish typing event for the conversation
     *
     * @param conversationUri String
     * @param typingEvent TypingEvent
     */
    fun publishTypingEvent(conversationUri: String, typingEvent: TypingEvent): b_2

    /**
     * Retry get messages
     * @param conversationUri String
     */
    fun retryGetMessages(conversationUri: String): b_2

    /**
     * TypingEvent represents the different typing states
     */
    enum class TypingEvent {
        /**
         * A typing event may only be one of these three states.
         */
        STARTED,
        PAUSED,
        FINISHED
    }
}
