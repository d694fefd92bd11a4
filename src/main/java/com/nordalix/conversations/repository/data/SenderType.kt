/*
 * Classifies a sender with singleton kinds: agent, visitor, bot or unknown.
 */
package com.nordalix.conversations.repository.data

sealed class SenderType {
    object Agent : SenderType()
    object Visitor : SenderType()
    object Bot : SenderType()
    object Unknown : SenderType()
}
