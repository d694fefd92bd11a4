/*
 * Writes and reads the media rows of message parts in the messagePartMediaEntity table through a
 * SQLDelight SqlDriver. forMessage builds a ForMessageQuery whose execute selects the rows with a
 * given messageId, and a mapper turns each cursor row into the caller's type. The overload without
 * a mapper builds MessagePartMediaEntity objects. insert binds four strings, then notifies the
 * listener list that every ForMessageQuery joins through its Query superclass, so observers of
 * forMessage results re-query.
 */
package com.nordalix.conversations.repository.app

import com.nordalix.conversations.repository.messages.MessagePartMediaEntity
import com.nordalix.conversations.repository.messages.MessagePartMediaEntityQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class MessagePartMediaEntityQueriesImpl(
  private val database: ConversationsDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), MessagePartMediaEntityQueries {
  /**
   * Shared listener list passed to every ForMessageQuery; insert reaches it through database
   * rather than through this instance.
   */
  internal val forMessage: MutableList<Query<*>> = copyOnWriteList()

  public override fun <T : Any> forMessage(messageId: String, mapper: (
    messageId: String,
    type: String,
    mimeType: String,
    url: String
  ) -> T): Query<T> = ForMessageQuery(messageId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!
    )
  }

  public override fun forMessage(messageId: String): Query<MessagePartMediaEntity> =
      forMessage(messageId) { messageId_, type, mimeType, url ->
    MessagePartMediaEntity(
      messageId_,
      type,
      mimeType,
      url
    )
  }

  public override fun insert(messagePartMediaEntity: MessagePartMediaEntity) {
    driver.execute(-690333689, """
        |INSERT INTO messagePartMediaEntity (messageId, type, mimeType, url)
        |VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
          // Placeholders are 1-based and follow the order of the VALUES list.
          bindString(1, messagePartMediaEntity.messageId)
          bindString(2, messagePartMediaEntity.type)
          bindString(3, messagePartMediaEntity.mimeType)
          bindString(4, messagePartMediaEntity.url)
        }
    // Lets the listening forMessage queries re-run after the insert
    notifyQueries(-690333689) { database.messagePartMediaEntityQueries.forMessage }
  }

  private inner class ForMessageQuery<out T : Any>(
    @JvmField
    public val messageId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(forMessage, mapper) {
    /**
     * Runs each time results are requested, binding the messageId captured at construction.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(-163904180, """
    |SELECT *
    |FROM messagePartMediaEntity
    |WHERE messageId = ?
    """.trimMargin(), 1) {
      bindString(1, messageId)
    }

    public override fun toString(): String = "MessagePartMediaEntity.sq:forMessage"
  }
}
