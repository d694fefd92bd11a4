package com.nordalix.conversations.domain.usecase.inbox

import com.nordalix.conversations.domain.usecase.FlowableUseCase
import com.nordalix.conversations.repository.conversations.ConversationsRepository
import com.nordalix.conversations.repository.data.Conversation
import lb.i_2

internal class ConversationUseCase(
    private val conversationsRepository: ConversationsRepository
) : FlowableUseCase<String, Conversation> {

    /**
     * The request string is passed straight to getConversation; no blank or format check happens
     * here.
     */
    override fun execute(request: String): i_2<Conversation> {
        return conversationsRepository.getConversation(request)
    }
}
