/*
 * Stores and reads subject text rows keyed by message id through SQLDelight. Each read wraps a
 * ForMessageQuery that joins the forMessage listener list. Insert writes one row and then notifies
 * that list, so observers of those queries learn the data changed.
 */
package com.nordalix.conversations.repository.app

import com.nordalix.conversations.repository.messages.MessagePartSubjectEntity
import com.nordalix.conversations.repository.messages.MessagePartSubjectEntityQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class MessagePartSubjectEntityQueriesImpl(
  private val database: ConversationsDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), MessagePartSubjectEntityQueries {
  /**
   * Listener registry shared by every ForMessageQuery this class creates; insert notifies it after
   * writing.
   */
  internal val forMessage: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Maps columns by position, messageId at 0 and text at 1, so it relies on SELECT * returning
   * them in that order; the !! throws if either column is null.
   */
  override fun <T : Any> forMessage(messageId: String, mapper: (messageId: String, text: String) ->
      T): Query<T> = ForMessageQuery(messageId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!
    )
  }

  override fun forMessage(messageId: String): Query<MessagePartSubjectEntity> = forMessage(messageId)
      { messageId_, text ->
    MessagePartSubjectEntity(
      messageId_,
      text
    )
  }

  override fun insert(messagePartSubjectEntity: MessagePartSubjectEntity): Unit {
    driver.execute(743396111,
        """
        |INSERT INTO messagePartSubjectEntity (messageId, text)
        |VALUES (?, ?)
        """.trimMargin(), 2) {
          bindString(1, messagePartSubjectEntity.messageId)
          bindString(2, messagePartSubjectEntity.text)
        }
    // The id passed matches the statement id above, and the notified list is the one held by the
    // database's messagePartSubjectEntityQueries.
    notifyQueries(743396111) { database.messagePartSubjectEntityQueries.forMessage }
  }

  private inner class ForMessageQuery<out T : Any>(
    @JvmField
    val messageId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(forMessage, mapper) {
    override fun execute(): SqlCursor {
      return driver.executeQuery(1126906964, """
          |SELECT *
          |FROM messagePartSubjectEntity
          |WHERE messageId = ?
          """.trimMargin(), 1) {
            bindString(1, messageId)
          }
    }

    override fun toString(): String = "MessagePartSubjectEntity.sq:forMessage"
  }
}
