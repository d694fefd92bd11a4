/*
 * Wraps the payload of a change, which holds either a whole Conversation or a single AcMessage.
 */
package com.nordalix.conversations.repository.conversations

import com.nordalix.conversations.repository.data.AcMessage
import com.nordalix.conversations.repository.data.Conversation

sealed class ChangeObject {
    class ConversationChange(val conversation: Conversation) : ChangeObject()
    class MessageChange(val message: AcMessage) : ChangeObject()
}
