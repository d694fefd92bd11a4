/*
 * Lets this package refer to the networking model's Conversation without clashing with the local
 * Conversation.
 */
package com.nordalix.conversations.sdk.repository.conversations

typealias NetworkConversation =
        com.nordalix.conversations.repository.networking.model.Conversation
