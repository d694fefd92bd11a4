/*
 * Publishes a typing-started event for a conversation, then emits the typed text.
 */
package com.nordalix.conversations.domain.usecase.messages

import com.nordalix.conversations.domain.usecase.ObservableUseCase
import com.nordalix.conversations.repository.messages.MessagesRepository
import io.reactivex.Observable

internal class TypingUseCase(private val messagesRepository: MessagesRepository) :
    ObservableUseCase<TypingRequest, String> {
    override fun execute(request: TypingRequest): Observable<String> {
        // andThen holds back the text until the publish completes, so a failed publish emits an
        // error instead of the text.
        return messagesRepository.publishTypingEvent(
            request.conversationUri,
            MessagesRepository.TypingEvent.STARTED,
        ).andThen(Observable.fromCallable { request.messageText })
    }
}
