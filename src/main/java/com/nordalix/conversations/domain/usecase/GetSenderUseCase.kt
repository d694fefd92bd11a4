/*
 * Looks up senders for a SenderRequest through the repository, returning them as a Single list.
 */
package com.nordalix.conversations.domain.usecase

import com.nordalix.conversations.repository.data.Sender
import com.nordalix.conversations.repository.data.SenderRequest
import com.nordalix.conversations.repository.sender.SenderRepository
import io.reactivex.Single

internal class GetSenderUseCase(
    private val repository: SenderRepository
) : RequestResponseUseCase<SenderRequest, Single<List<Sender>>> {

    /**
     * The request passes straight through, so any filtering or empty-list result comes from the
     * repository.
     */
    override fun execute(request: SenderRequest): Single<List<Sender>> {
        return repository.getSender(request)
    }
}
