/*
 * Holds the typed text and the conversation URI for TypingUseCase.
 */
package com.nordalix.conversations.domain.usecase.messages

class TypingRequest(
    val messageText: String,
    val conversationUri: String,
)
