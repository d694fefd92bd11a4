/*
 * Sends an email into a conversation: it logs the subject and body lengths to telemetry, wraps the
 * request fields in a SendConversation.SendEmail and returns the repository's post as a
 * Completable.
 */
package com.nordalix.conversations.domain.usecase.messages

import com.nordalix.conversations.domain.usecase.CompletableUseCase
import com.nordalix.conversations.repository.data.SendConversation
import com.nordalix.conversations.repository.messages.MessagesRepository
import com.nordalix.conversations.telemetry.Telemetry
import io.reactivex.Completable

internal class SendEmail(
    private val messagesRepository: MessagesRepository,
    private val telemetry: Telemetry,
) : CompletableUseCase<SendEmailRequest> {

    override fun execute(request: SendEmailRequest): Completable {
        // Lengths are recorded as soon as execute is called, before anyone subscribes, and only
        // the lengths are logged, never the text.
        telemetry.recordInfo("Subject Length: ${request.subject.length}")
        telemetry.recordInfo("Body Length: ${request.body.length}")
        val sendEmail = SendConversation.SendEmail(request.conversationUri, request.body, request.subject)
        return messagesRepository.postMessages(sendEmail)
    }
}
