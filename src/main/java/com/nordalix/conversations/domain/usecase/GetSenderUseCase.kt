package com.nordalix.conversations.domain.usecase

import com.nordalix.conversations.repository.data.Sender
import com.nordalix.conversations.repository.data.SenderRequest
import com.nordalix.conversations.repository.sender.SenderRepository
import lb.t_2

internal class GetSenderUseCase(
    private val repository: SenderRepository
) : RequestResponseUseCase<SenderRequest, t_2<List<Sender>>> {

    /**
     * Passes the request unchanged to the repository; no filtering or validation happens here.
     */
    override fun execute(request: SenderRequest): t_2<List<Sender>> {
        return repository.getSender(request)
    }
}
