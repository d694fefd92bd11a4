/*
 * Marks one conversation, identified by a string, as read through the repository and reports
 * completion as a Completable.
 */
package com.nordalix.conversations.domain.usecase.inbox

import com.nordalix.conversations.domain.usecase.CompletableUseCase
import com.nordalix.conversations.repository.conversations.ConversationsRepository
import io.reactivex.Completable

internal class MarkConversationReadUseCase(
    private val conversationsRepository: ConversationsRepository
) : CompletableUseCase<String> {

    /**
     * The string is not checked here, so an empty or unknown value goes straight to the
     * repository.
     */
    override fun execute(request: String): Completable {
        return conversationsRepository.markConversationAsRead(request)
    }
}
