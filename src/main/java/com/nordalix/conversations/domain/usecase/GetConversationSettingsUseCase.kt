package com.nordalix.conversations.domain.usecase

import com.nordalix.conversations.repository.data.ConversationSettings
import com.nordalix.conversations.repository.user.ConversationSettingsRepository
import lb.t_2

internal class GetConversationSettingsUseCase(
    private val repository: ConversationSettingsRepository
) : RequestResponseUseCase<EmptyRequest, t_2<ConversationSettings>> {

    /**
     * Takes no input; the request is ignored and settings come straight from the repository.
     */
    override fun execute(request: EmptyRequest): t_2<ConversationSettings> {
        return repository.getUserSettings()
    }
}
