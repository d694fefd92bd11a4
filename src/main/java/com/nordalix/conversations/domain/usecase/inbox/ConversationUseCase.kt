/*
 * Provides a single conversation, looked up by a string key, from the repository as a Flowable.
 */
package com.nordalix.conversations.domain.usecase.inbox

import com.nordalix.conversations.domain.usecase.FlowableUseCase
import com.nordalix.conversations.repository.conversations.ConversationsRepository
import com.nordalix.conversations.repository.data.Conversation
import io.reactivex.Flowable

internal class ConversationUseCase(
    private val conversationsRepository: ConversationsRepository
) : FlowableUseCase<String, Conversation> {

    /**
     * The string is passed unchanged, and the repository decides whether the Flowable keeps
     * emitting updates or completes.
     */
    override fun execute(request: String): Flowable<Conversation> {
        return conversationsRepository.getConversation(request)
    }
}
