/*
 * Stores and reads rows of the messagePartFormEntity table, which pair a messageId with an id.
 * insert writes a row and then notifies the queries in the forMessage list. forMessage returns a
 * query over that list, selecting rows by messageId and mapping each cursor row to a caller's type
 * or to MessagePartFormEntity.
 */
package com.nordalix.conversations.repository.app

import com.nordalix.conversations.repository.messages.MessagePartFormEntity
import com.nordalix.conversations.repository.messages.MessagePartFormEntityQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class MessagePartFormEntityQueriesImpl(
  private val database: ConversationsDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver),
    MessagePartFormEntityQueries {
  /**
   * Each ForMessageQuery is built over this list, which insert notifies.
   */
  internal val forMessage: MutableList<Query<*>> = copyOnWriteList()

  /**
   * SELECT * column order gives messageId at index 0 and id at index 1, and both are read with !!,
   * so a NULL in either throws.
   */
  public override fun <T : Any> forMessage(messageId: String,
      mapper: (messageId: String, id: String) -> T): Query<T> = ForMessageQuery(messageId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!
    )
  }

  public override fun insert(messagePartFormEntity: MessagePartFormEntity) {
    driver.execute(-1737785387, """
    |INSERT INTO messagePartFormEntity (messageId, id)
    |VALUES (?, ?)
    """.trimMargin(), 2) {
      bindString(1, messagePartFormEntity.messageId)
      bindString(2, messagePartFormEntity.id)
    }
    // Every forMessage query is re-run, whatever messageId it filters on.
    notifyQueries(-1737785387) { database.messagePartFormEntityQueries.forMessage }
  }

  public override fun forMessage(messageId: String): Query<MessagePartFormEntity> = forMessage(messageId) { messageId_, id ->
    MessagePartFormEntity(
      messageId_,
      id
    )
  }

  private inner class ForMessageQuery<out T : Any>(
    public val messageId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(forMessage, mapper) {
    /**
     * Runs on every execute, so each re-query sees rows inserted since the last one, in no fixed
     * order.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(-1204316646, """
    |SELECT *
    |FROM messagePartFormEntity
    |WHERE messageId = ?
    """.trimMargin(), 1) {
      bindString(1, messageId)
    }

    public override fun toString(): String = "MessagePartFormEntity.sq:forMessage"
  }
}
