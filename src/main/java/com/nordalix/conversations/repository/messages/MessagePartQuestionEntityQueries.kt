/*
 * Query contract for question parts: find a message's rows as entities or through a mapper whose
 * parameters follow the entity's column order, and insert one.
 */
package com.nordalix.conversations.repository.messages

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface MessagePartQuestionEntityQueries : Transacter {
  fun forMessage(messageId: String): Query<MessagePartQuestionEntity>

  fun <T : Any> forMessage(messageId: String, mapper: (
    messageId: String,
    question: String,
    fieldTitle: String,
    response: String?
  ) -> T): Query<T>

  fun insert(entity: MessagePartQuestionEntity)
}
