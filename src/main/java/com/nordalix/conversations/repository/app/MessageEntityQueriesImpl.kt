/*
 * Stores and reads message rows in the messageEntity table through a SQLDelight SqlDriver. The
 * insert method writes one row and then notifies every registered query that reads messages or
 * conversation summaries, so their observers re-run. The three read paths all use SELECT * with
 * the same column-by-index mapping into a caller's mapper. The typed overloads build MessageEntity
 * from that mapping. Each query registers in one of the three listener lists, and insert notifies
 * all three.
 */
package com.nordalix.conversations.repository.app

import com.nordalix.conversations.repository.messages.MessageEntity
import com.nordalix.conversations.repository.messages.MessageEntityQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class MessageEntityQueriesImpl(
  private val database: ConversationsDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), MessageEntityQueries {
  /**
   * Listeners for live selectAll queries, which insert notifies; copy-on-write lets a notification
   * iterate the list while listeners are added or removed.
   */
  internal val selectAll: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listeners for ForConversationQuery instances, whatever conversation id each one binds.
   */
  internal val forConversation: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listeners for ForMessageQuery instances.
   */
  internal val forMessage: MutableList<Query<*>> = copyOnWriteList()

  public override fun insert(messageEntity: MessageEntity) {
    // Binds all nine columns in declaration order; senderId may be null, and position is the only
    // column bound as a Long.
    driver.execute(-331830690,
        """
        |INSERT INTO messageEntity (id, conversationId, senderId, senderType, sourceChannel, destinationChannel, createdAt, updatedAt, position)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 9) {
          bindString(1, messageEntity.id)
          bindString(2, messageEntity.conversationId)
          bindString(3, messageEntity.senderId)
          bindString(4, messageEntity.senderType)
          bindString(5, messageEntity.sourceChannel)
          bindString(6, messageEntity.destinationChannel)
          bindString(7, messageEntity.createdAt)
          bindString(8, messageEntity.updatedAt)
          bindLong(9, messageEntity.position)
        }
    // The lambda is handed to notifyQueries rather than evaluated here, so the lists are read at
    // notify time. Summary-view queries in another queries object are included because their
    // results can change when a message is added.
    notifyQueries(-331830690, {database.messageEntityQueries.selectAll +
        database.messageEntityQueries.forConversation +
        database.messageEntityQueries.forMessage +
        database.conversationSummaryViewQueries.selectUnassignedConversationSummaries +
        database.conversationSummaryViewQueries.selectUnassignedConversationSummariesWithStatus +
        database.conversationSummaryViewQueries.selectAssignedConversationSummaries +
        database.conversationSummaryViewQueries.selectAssignedConversationSummariesWithStatus +
        database.conversationSummaryViewQueries.selectConversationSummariesById +
        database.conversationSummaryViewQueries.selectConversationSummariesWithStatus})
  }

  /**
   * Columns are read by index in the table's SELECT * order, 0 to 8. Only senderId may be null; a
   * NULL in any other column throws at the !! when the row is mapped.
   */
  public override fun <T : Any> selectAll(mapper: (
    id: String,
    conversationId: String,
    senderId: String?,
    senderType: String,
    sourceChannel: String,
    destinationChannel: String,
    createdAt: String,
    updatedAt: String,
    position: Long
  ) -> T): Query<T> = Query(115184960, selectAll, driver, "MessageEntity.sq", "selectAll", """
  |SELECT *
  |FROM messageEntity
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getLong(8)!!
    )
  }

  /**
   * Maps each row straight into MessageEntity with the fields in table order.
   */
  public override fun selectAll(): Query<MessageEntity> = selectAll { id, conversationId,
      senderId, senderType, sourceChannel, destinationChannel, createdAt, updatedAt, position ->
    MessageEntity(
      id,
      conversationId,
      senderId,
      senderType,
      sourceChannel,
      destinationChannel,
      createdAt,
      updatedAt,
      position
    )
  }

  /**
   * The id is kept on the query object, so every re-execution after a notification binds the same
   * conversation.
   */
  public override fun <T : Any> forConversation(conversationId: String, mapper: (
    id: String,
    conversationId: String,
    senderId: String?,
    senderType: String,
    sourceChannel: String,
    destinationChannel: String,
    createdAt: String,
    updatedAt: String,
    position: Long
  ) -> T): Query<T> = ForConversationQuery(conversationId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getLong(8)!!
    )
  }

  /**
   * The lambda parameter is named conversationId_ so it does not shadow the function's
   * conversationId argument.
   */
  public override fun forConversation(conversationId: String): Query<MessageEntity> =
      forConversation(conversationId) { id, conversationId_, senderId, senderType, sourceChannel,
      destinationChannel, createdAt, updatedAt, position ->
    MessageEntity(
      id,
      conversationId_,
      senderId,
      senderType,
      sourceChannel,
      destinationChannel,
      createdAt,
      updatedAt,
      position
    )
  }

  /**
   * Same mapping as selectAll, filtered by message id through ForMessageQuery.
   */
  public override fun <T : Any> forMessage(messageId: String, mapper: (
    id: String,
    conversationId: String,
    senderId: String?,
    senderType: String,
    sourceChannel: String,
    destinationChannel: String,
    createdAt: String,
    updatedAt: String,
    position: Long
  ) -> T): Query<T> = ForMessageQuery(messageId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getLong(8)!!
    )
  }

  public override fun forMessage(messageId: String): Query<MessageEntity> = forMessage(messageId) {
      id, conversationId, senderId, senderType, sourceChannel, destinationChannel, createdAt,
      updatedAt, position ->
    MessageEntity(
      id,
      conversationId,
      senderId,
      senderType,
      sourceChannel,
      destinationChannel,
      createdAt,
      updatedAt,
      position
    )
  }

  /**
   * Registers in forConversation, which insert notifies.
   */
  private inner class ForConversationQuery<out T : Any>(
    @JvmField public val conversationId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(forConversation, mapper) {
    /**
     * Ties on createdAt fall to position, so two messages with equal createdAt and positions 2 and
     * 1 come back as 1 then 2. createdAt is stored as text, so the comparison is textual.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-564479513, """
    |SELECT *
    |FROM messageEntity
    |WHERE conversationId = ?
    |ORDER BY createdAt ASC, position ASC
    """.trimMargin(), 1) {
      bindString(1, conversationId)
    }

    override fun toString(): String = "MessageEntity.sq:forConversation"
  }

  /**
   * Registers in forMessage, so an insert makes an observed lookup re-run.
   */
  private inner class ForMessageQuery<out T : Any>(
    @JvmField public val messageId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(forMessage, mapper) {
    /**
     * Gives an empty cursor when no row has the given id.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1259711453, """
    |SELECT *
    |FROM messageEntity
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindString(1, messageId)
    }

    /**
     * Label naming the source file and query, used when the query is printed.
     */
    override fun toString(): String = "MessageEntity.sq:forMessage"
  }
}
