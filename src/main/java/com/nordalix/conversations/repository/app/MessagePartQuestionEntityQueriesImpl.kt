/*
 * Writes and reads the question rows of message parts in the messagePartQuestionEntity table
 * through a SQLDelight SqlDriver. forMessage wraps a messageId in a ForMessageQuery whose execute
 * runs a filtered SELECT, and a mapper converts each cursor row into the caller's type. The
 * overload without a mapper builds MessagePartQuestionEntity objects. insert binds the four
 * columns, then notifies the forMessage listener list that each ForMessageQuery registers in, so
 * observing queries re-run.
 */
package com.nordalix.conversations.repository.app

import com.nordalix.conversations.repository.messages.MessagePartQuestionEntity
import com.nordalix.conversations.repository.messages.MessagePartQuestionEntityQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class MessagePartQuestionEntityQueriesImpl(
  private val database: ConversationsDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), MessagePartQuestionEntityQueries {
  /**
   * Listener list shared by all ForMessageQuery instances and looked up by insert through
   * database.
   */
  internal val forMessage: MutableList<Query<*>> = copyOnWriteList()

  public override fun <T : Any> forMessage(messageId: String, mapper: (
    messageId: String,
    question: String,
    fieldTitle: String,
    response: String?
  ) -> T): Query<T> = ForMessageQuery(messageId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)
    )
  }

  public override fun forMessage(messageId: String): Query<MessagePartQuestionEntity> =
      forMessage(messageId) { messageId_, question, fieldTitle, response ->
    MessagePartQuestionEntity(
      messageId_,
      question,
      fieldTitle,
      response
    )
  }

  public override fun insert(messagePartQuestionEntity: MessagePartQuestionEntity) {
    driver.execute(2019352439, """
        |INSERT INTO messagePartQuestionEntity (messageId, question, fieldTitle, response)
        |VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
          bindString(1, messagePartQuestionEntity.messageId)
          bindString(2, messagePartQuestionEntity.question)
          bindString(3, messagePartQuestionEntity.fieldTitle)
          // response may be null, in which case a SQL NULL is bound and later read back as null by
          // forMessage.
          bindString(4, messagePartQuestionEntity.response)
        }
    // Lets the listening forMessage queries re-run after the insert
    notifyQueries(2019352439) { database.messagePartQuestionEntityQueries.forMessage }
  }

  private inner class ForMessageQuery<out T : Any>(
    @JvmField
    public val messageId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(forMessage, mapper) {
    /**
     * Runs on every result request, so each read sees rows inserted since the previous one for the
     * captured messageId.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(2068599996, """
    |SELECT *
    |FROM messagePartQuestionEntity
    |WHERE messageId = ?
    """.trimMargin(), 1) {
      bindString(1, messageId)
    }

    public override fun toString(): String = "MessagePartQuestionEntity.sq:forMessage"
  }
}
