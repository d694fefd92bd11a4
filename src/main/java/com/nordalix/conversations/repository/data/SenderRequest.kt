/*
 * Identifies a sender by id, typed with the SDK's Message.SenderType rather than this package's
 * SenderType.
 */
package com.nordalix.conversations.repository.data

import com.nordalix.conversations.sdk.repository.messages.Message

import java.util.UUID

data class SenderRequest(
    val senderId: UUID,
    val senderType: Message.SenderType
)
