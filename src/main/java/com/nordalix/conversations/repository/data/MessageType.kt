/*
 * Names the two kinds of message in a conversation, chat or email.
 */
package com.nordalix.conversations.repository.data

enum class MessageType {
    Chat,
    Email
}
