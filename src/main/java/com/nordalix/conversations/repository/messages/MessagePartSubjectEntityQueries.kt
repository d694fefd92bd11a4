/*
 * Declares SQLDelight queries for subject rows: insert an entity, or read a message's rows as
 * entities or through a two-string mapper.
 */
package com.nordalix.conversations.repository.messages

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface MessagePartSubjectEntityQueries : Transacter {
    fun insert(entity: MessagePartSubjectEntity)

    fun <T : Any> forMessage(messageId: String, mapper: (String, String) -> T): Query<T>

    fun forMessage(messageId: String): Query<MessagePartSubjectEntity>
}
