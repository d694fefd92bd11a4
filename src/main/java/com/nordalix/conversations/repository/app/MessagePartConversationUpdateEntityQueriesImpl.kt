/*
 * Stores and reads rows of the messagePartConversationUpdateEntity table through the SqlDriver.
 * insert writes one row and then notifies every query held in the forMessage list. forMessage
 * builds a query filtered by messageId whose cursor rows pass through a caller's mapper, or into
 * MessagePartConversationUpdateEntity by default.
 */
package com.nordalix.conversations.repository.app

import com.nordalix.conversations.repository.messages.MessagePartConversationUpdateEntity
import com.nordalix.conversations.repository.messages.MessagePartConversationUpdateEntityQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class MessagePartConversationUpdateEntityQueriesImpl(
  private val database: ConversationsDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver),
    MessagePartConversationUpdateEntityQueries {
  /**
   * Each ForMessageQuery is built over this list, which is the list that insert notifies.
   */
  internal val forMessage: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Indices follow the column order of SELECT *. messageId and field use !!, so a NULL in either
   * throws, while the other three may come back null.
   */
  public override fun <T : Any> forMessage(messageId: String,
      mapper: (messageId: String, field_: String, reason: String?, currentValue: String?, previousValue: String?) -> T): Query<T> = ForMessageQuery(messageId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4)
    )
  }

  public override fun insert(messagePartConversationUpdateEntity: MessagePartConversationUpdateEntity) {
    // The five placeholders are bound by 1-based index in the listed column order, and a null
    // reason or value is bound as SQL NULL.
    driver.execute(-574384643, """
    |INSERT INTO messagePartConversationUpdateEntity (messageId, field, reason, currentValue, previousValue)
    |VALUES (?, ?, ?, ?, ?)
    """.trimMargin(), 5) {
      bindString(1, messagePartConversationUpdateEntity.messageId)
      bindString(2, messagePartConversationUpdateEntity.field_)
      bindString(3, messagePartConversationUpdateEntity.reason)
      bindString(4, messagePartConversationUpdateEntity.currentValue)
      bindString(5, messagePartConversationUpdateEntity.previousValue)
    }
    // Notifying after the write means listeners re-query only once the row exists. The whole list
    // is notified, so forMessage queries for other messageIds re-run too.
    notifyQueries(-574384643) { database.messagePartConversationUpdateEntityQueries.forMessage }
  }

  public override fun forMessage(messageId: String): Query<MessagePartConversationUpdateEntity> = forMessage(messageId) { messageId_, field_, reason, currentValue, previousValue ->
    MessagePartConversationUpdateEntity(
      messageId_,
      field_,
      reason,
      currentValue,
      previousValue
    )
  }

  private inner class ForMessageQuery<out T : Any>(
    public val messageId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(forMessage, mapper) {
    /**
     * Each execute binds this query's messageId afresh. No ORDER BY is given, so row order is not
     * fixed.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(-909617086, """
    |SELECT *
    |FROM messagePartConversationUpdateEntity
    |WHERE messageId = ?
    """.trimMargin(), 1) {
      bindString(1, messageId)
    }

    public override fun toString(): String = "MessagePartConversationUpdateEntity.sq:forMessage"
  }
}
