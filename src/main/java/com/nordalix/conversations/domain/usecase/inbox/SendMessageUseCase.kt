/*
 * Posts a SendConversation through the messages repository and returns a Completable that signals
 * when sending finishes or fails.
 */
package com.nordalix.conversations.domain.usecase.inbox

import com.nordalix.conversations.domain.usecase.CompletableUseCase
import com.nordalix.conversations.repository.data.SendConversation
import com.nordalix.conversations.repository.messages.MessagesRepository
import io.reactivex.Completable

internal class SendMessageUseCase(
    private val messagesRepository: MessagesRepository
) : CompletableUseCase<SendConversation> {

    /**
     * Delegates without retry or error handling, so callers decide how to react to a failure.
     */
    override fun execute(request: SendConversation): Completable {
        return messagesRepository.postMessages(request)
    }
}
