/*
 * Exposes the repository's user conversation settings as a use case that needs no input value.
 */
package com.nordalix.conversations.domain.usecase

import com.nordalix.conversations.repository.data.ConversationSettings
import com.nordalix.conversations.repository.user.ConversationSettingsRepository
import io.reactivex.Single

internal class GetConversationSettingsUseCase(
    private val repository: ConversationSettingsRepository
) : RequestResponseUseCase<EmptyRequest, Single<ConversationSettings>> {

    /**
     * The EmptyRequest is ignored and the repository's Single is returned as is, with its
     * threading and errors.
     */
    override fun execute(request: EmptyRequest): Single<ConversationSettings> {
        return repository.getUserSettings()
    }
}
