/*
 * SQLDelight contract for media parts: fetch the rows for a message as entities or as mapped
 * values, and insert one row.
 */
package com.nordalix.conversations.repository.messages

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface MessagePartMediaEntityQueries : Transacter {
  fun forMessage(messageId: String): Query<MessagePartMediaEntity>

  fun <T : Any> forMessage(messageId: String, mapper: (
    messageId: String,
    type: String,
    mimeType: String,
    url: String
  ) -> T): Query<T>

  fun insert(entity: MessagePartMediaEntity)
}
