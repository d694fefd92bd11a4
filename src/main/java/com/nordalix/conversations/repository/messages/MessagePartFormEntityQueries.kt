/*
 * Query contract for message form parts: read them by messageId, either directly or mapped, and
 * insert one.
 */
package com.nordalix.conversations.repository.messages

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface MessagePartFormEntityQueries : Transacter {
  fun forMessage(messageId: String): Query<MessagePartFormEntity>

  /**
   * The mapper takes the two columns in entity order.
   */
  fun <T : Any> forMessage(messageId: String, mapper: (
    messageId: String,
    id: String
  ) -> T): Query<T>

  fun insert(entity: MessagePartFormEntity)
}
