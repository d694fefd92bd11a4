/*
 * Declares SQLDelight queries for text rows: insert an entity, or read a message's rows as
 * entities or through a three-string mapper.
 */
package com.nordalix.conversations.repository.messages

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface MessagePartTextEntityQueries : Transacter {
    fun insert(entity: MessagePartTextEntity)

    fun <T : Any> forMessage(messageId: String, mapper: (String, String, String) -> T): Query<T>

    fun forMessage(messageId: String): Query<MessagePartTextEntity>
}
