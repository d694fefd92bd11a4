/*
 * SQLDelight query contract for conversation-update parts: look up one message's rows, either as
 * entities or through a mapper, and insert a single entity.
 */
package com.nordalix.conversations.repository.messages

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface MessagePartConversationUpdateEntityQueries : Transacter {
  fun forMessage(messageId: String): Query<MessagePartConversationUpdateEntity>

  fun <T : Any> forMessage(messageId: String, mapper: (
    messageId: String,
    field_: String,
    reason: String?,
    currentValue: String?,
    previousValue: String?
  ) -> T): Query<T>

  fun insert(entity: MessagePartConversationUpdateEntity)
}
