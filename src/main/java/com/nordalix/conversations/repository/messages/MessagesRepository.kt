package com.nordalix.conversations.repository.messages

import com.nordalix.conversations.repository.data.AcMessage
import com.nordalix.conversations.repository.data.SendConversation

import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Conversations are addressed by their URI string. Each call returns a result value instead of
 * throwing, so callers react to errors through that value.
 */
interface MessagesRepository {
    /**
     * Get messages for a conversation uri
     * @param conversationUri String
     */
    fun getMessages(conversationUri: String): Flowable<List<AcMessage>>

    /**
     * Post messages
     * @param sendConversation SendConversation
     */
    fun postMessages(sendConversation: SendConversation): Completable

    /**
     * Publish typing event for the conversation
     *
     * @param conversationUri String
     * @param typingEvent TypingEvent
     */
    fun publishTypingEvent(conversationUri: String, typingEvent: TypingEvent): Completable

    /**
     * Retry get messages
     * @param conversationUri String
     */
    fun retryGetMessages(conversationUri: String): Completable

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
