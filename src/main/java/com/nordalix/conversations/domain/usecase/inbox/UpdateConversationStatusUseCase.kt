/*
 * Changes a conversation's status using the repository's request type and reports the outcome as a
 * Completable.
 */
package com.nordalix.conversations.domain.usecase.inbox

import com.nordalix.conversations.domain.usecase.CompletableUseCase
import com.nordalix.conversations.repository.conversations.ConversationsRepository
import io.reactivex.Completable

internal class UpdateConversationStatusUseCase(
    private val conversationsRepository: ConversationsRepository
) : CompletableUseCase<ConversationsRepository.ConversationStatusRequest> {

    /**
     * The request is forwarded unchanged, so any check on the new status happens in the
     * repository, and errors reach subscribers of the Completable.
     */
    override fun execute(request: ConversationsRepository.ConversationStatusRequest): Completable {
        return conversationsRepository.changeConversationStatus(request)
    }
}
