/*
 * Declares the lookup that turns a sender request into a Single emitting the matching senders.
 */
package com.nordalix.conversations.repository.sender

import com.nordalix.conversations.repository.data.Sender
import com.nordalix.conversations.repository.data.SenderRequest

import io.reactivex.Single

interface SenderRepository {

    fun getSender(senderRequest: SenderRequest): Single<List<Sender>>
}
