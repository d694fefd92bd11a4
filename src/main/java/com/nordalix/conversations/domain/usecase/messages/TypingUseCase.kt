package com.nordalix.conversations.domain.usecase.messages

import com.nordalix.conversations.domain.usecase.ObservableUseCase
import com.nordalix.conversations.repository.messages.MessagesRepository
import lb.m_2

internal class TypingUseCase(private val messagesRepository: MessagesRepository) :
    ObservableUseCase<TypingRequest, String> {
    override fun execute(request: TypingRequest): m_2<String> {
        // Every call publishes STARTED, even for empty text. Nothing here ever publishes a stop
        // event.
        return messagesRepository.publishTypingEvent(
            request.conversationUri,
            MessagesRepository.TypingEvent.STARTED,
        ).g(m_2.s { request.messageText })
    }
}
