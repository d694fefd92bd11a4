/*
 * Stores and reads rows holding a message's plain text and HTML, keyed by message id, through
 * SQLDelight. Reads go through ForMessageQuery, which registers in the forMessage listener list
 * and runs a parameterised SELECT when executed. Insert writes one row and then notifies that
 * list, so observers of any forMessage query learn the data changed.
 */
package com.nordalix.conversations.repository.app

import com.nordalix.conversations.repository.messages.MessagePartTextEntity
import com.nordalix.conversations.repository.messages.MessagePartTextEntityQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class MessagePartTextEntityQueriesImpl(
  private val database: ConversationsDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), MessagePartTextEntityQueries {
  internal val forMessage: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Reads columns by position (messageId 0, text 1, html 2), matching the SELECT * column order; a
   * null in any column throws at the !!.
   */
  override fun <T : Any> forMessage(messageId: String, mapper: (
    messageId: String,
    text: String,
    html: String
  ) -> T): Query<T> = ForMessageQuery(messageId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )
  }

  override fun forMessage(messageId: String): Query<MessagePartTextEntity> = forMessage(messageId) {
      messageId_, text, html ->
    MessagePartTextEntity(
      messageId_,
      text,
      html
    )
  }

  override fun insert(messagePartTextEntity: MessagePartTextEntity): Unit {
    driver.execute(179160638,
        """
        |INSERT INTO messagePartTextEntity (messageId, text, html)
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          bindString(1, messagePartTextEntity.messageId)
          bindString(2, messagePartTextEntity.text)
          bindString(3, messagePartTextEntity.html)
        }
    // The whole list is notified, so forMessage listeners for every message id hear of this
    // insert, not only those for the inserted one.
    notifyQueries(179160638) { database.messagePartTextEntityQueries.forMessage }
  }

  private inner class ForMessageQuery<out T : Any>(
    @JvmField
    val messageId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(forMessage, mapper) {
    override fun execute(): SqlCursor {
      // messageId is bound on each execute, so re-running the query after a notification reads the
      // current rows.
      return driver.executeQuery(430866435, """
          |SELECT *
          |FROM messagePartTextEntity
          |WHERE messageId = ?
          """.trimMargin(), 1) {
            bindString(1, messageId)
          }
    }

    override fun toString(): String = "MessagePartTextEntity.sq:forMessage"
  }
}
