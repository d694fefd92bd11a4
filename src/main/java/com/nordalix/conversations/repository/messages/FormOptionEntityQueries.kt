/*
 * Declares SQLDelight queries for form options: fetch one message's options as FormOptionEntity or
 * through a caller's mapper, and insert one row.
 */
package com.nordalix.conversations.repository.messages

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface FormOptionEntityQueries : Transacter {
  fun forMessage(messageId: String): Query<FormOptionEntity>

  /**
   * The mapper's parameters follow the entity's constructor order.
   */
  fun <T : Any> forMessage(messageId: String, mapper: (
    messageId: String,
    id: String,
    type: String,
    label: String,
    response: String?,
    position: Long
  ) -> T): Query<T>

  fun insert(entity: FormOptionEntity)
}
