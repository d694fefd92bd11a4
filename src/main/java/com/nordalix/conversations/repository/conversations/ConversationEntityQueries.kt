/*
 * Query API over the conversation table. selectAll and selectById each come as a pair: a mapper
 * overload passes the nine columns in order to build any non-null T, and a plain overload yields
 * ConversationEntity. Only assignee may be null. insert stores one whole entity.
 */
package com.nordalix.conversations.repository.conversations

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface ConversationEntityQueries : Transacter {
    fun <T : Any> selectAll(mapper: (id: String, visitorId: String, status: String, lastMessageId: String, unreadCount: Int, createdAt: String, lastMessageUpdatedAt: String, connectionId: String, assignee: String?) -> T): Query<T>

    fun selectAll(): Query<ConversationEntity>

    fun <T : Any> selectById(id: String, mapper: (id: String, visitorId: String, status: String, lastMessageId: String, unreadCount: Int, createdAt: String, lastMessageUpdatedAt: String, connectionId: String, assignee: String?) -> T): Query<T>

    fun selectById(id: String): Query<ConversationEntity>

    fun insert(conversationEntity: ConversationEntity)
}
