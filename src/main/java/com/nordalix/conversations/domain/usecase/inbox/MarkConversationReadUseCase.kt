package com.nordalix.conversations.domain.usecase.inbox

import com.nordalix.conversations.domain.usecase.CompletableUseCase
import com.nordalix.conversations.repository.conversations.ConversationsRepository
import lb.b_2

internal class MarkConversationReadUseCase(
    private val conversationsRepository: ConversationsRepository
) : CompletableUseCase<String> {

    /**
     * The string request is forwarded unchecked to markConversationAsRead; empty strings are not
     * rejected here.
     */
    override fun execute(request: String): b_2 {
        return conversationsRepository.markConversationAsRead(request)
    }
}
