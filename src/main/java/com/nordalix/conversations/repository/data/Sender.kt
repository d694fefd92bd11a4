/*
 * Describes who sent a message: an id, an avatar, a type and a visitor flag.
 */
package com.nordalix.conversations.repository.data

import java.util.UUID

data class Sender(
    val senderId: UUID,
    val avatarUrl: String,
    val senderType: SenderType,
    val isVisitor: Boolean
)
