/*
 * Produces an email subject: it reads the user's default subject line from the settings repository
 * and substitutes the request's timestamp text.
 */
package com.nordalix.conversations.domain.usecase.messages

import com.nordalix.conversations.domain.usecase.SingleUseCase
import com.nordalix.conversations.repository.user.ConversationSettingsRepository
import io.reactivex.Single

internal class GetEmailSubject(private val conversationSettingsRepository: ConversationSettingsRepository) :
    SingleUseCase<EmailSubjectRequest, String> {
    companion object {
        private const val TIMESTAMP = "%timestamp%"
    }

    override fun execute(request: EmailSubjectRequest): Single<String> {
        // Every occurrence of the placeholder is replaced, and a template without it is returned
        // unchanged.
        return conversationSettingsRepository.getUserSettings().map { settings ->
            settings.defaultEmailSubjectLine.replace(TIMESTAMP, request.currentTimestamp)
        }
    }
}
