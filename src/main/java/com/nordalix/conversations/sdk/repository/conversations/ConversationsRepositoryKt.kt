/*
 * Names the update repository type that takes conversation update requests and yields
 * Conversation.
 */
package com.nordalix.conversations.sdk.repository.conversations

import com.nordalix.conversations.sdk.repository.UpdateRepository

typealias ConversationsUpdateRepository =
        UpdateRepository<UpdateConversationRequest, Conversation>
