/*
 * Query API over the message table. selectAll, forConversation (by conversation id) and forMessage
 * (by message id) each come as a pair: a mapper overload passes the nine columns in order to build
 * a non-null T, and a plain overload yields MessageEntity. senderId alone may be null, position is
 * a Long, and insert stores one whole entity.
 */
package com.nordalix.conversations.repository.messages

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface MessageEntityQueries : Transacter {
    fun <T : Any> selectAll(mapper: (id: String, conversationId: String, senderId: String?, senderType: String, sourceChannel: String, destinationChannel: String, createdAt: String, updatedAt: String, position: Long) -> T): Query<T>

    fun selectAll(): Query<MessageEntity>

    fun <T : Any> forConversation(conversationId: String, mapper: (id: String, conversationId: String, senderId: String?, senderType: String, sourceChannel: String, destinationChannel: String, createdAt: String, updatedAt: String, position: Long) -> T): Query<T>

    fun forConversation(conversationId: String): Query<MessageEntity>

    fun <T : Any> forMessage(messageId: String, mapper: (id: String, conversationId: String, senderId: String?, senderType: String, sourceChannel: String, destinationChannel: String, createdAt: String, updatedAt: String, position: Long) -> T): Query<T>

    fun forMessage(messageId: String): Query<MessageEntity>

    fun insert(messageEntity: MessageEntity)
}
