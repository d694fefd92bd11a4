/*
 * Writes conversation rows and reads them back, either as ConversationEntity values or through a
 * mapper the caller supplies. Each read returns a Query whose listeners are kept in one of two
 * copy-on-write lists. After writing a row, insert notifies both lists and the six summary-view
 * lists, so any observer re-runs its SQL.
 */
package com.nordalix.conversations.repository.app

import com.nordalix.conversations.repository.conversations.ConversationEntity
import com.nordalix.conversations.repository.conversations.ConversationEntityQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.`internal`.copyOnWriteList

internal class ConversationEntityQueriesImpl(
  private val database: ConversationsDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), ConversationEntityQueries {
  /**
   * Holds the listeners of every Query built by selectAll. A copy-on-write list lets notification
   * iterate a snapshot while listeners are added or removed.
   */
  internal val selectAll: MutableList<Query<*>> = copyOnWriteList()

  internal val selectById: MutableList<Query<*>> = copyOnWriteList()

  public override fun insert(conversationEntity: ConversationEntity) {
    // The id column is ON CONFLICT REPLACE, so re-inserting an id overwrites the whole row. That
    // includes assignee, which becomes whatever is passed, even null.
    driver.execute(659940466, """
        |INSERT INTO conversationEntity (id, visitorId, status, lastMessageId, unreadCount, createdAt, lastMessageUpdatedAt, connectionId, assignee)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 9) {
          bindString(1, conversationEntity.id)
          bindString(2, conversationEntity.visitorId)
          bindString(3, conversationEntity.status)
          bindString(4, conversationEntity.lastMessageId)
          // The entity holds unreadCount as an Int; it is widened to Long for the INTEGER column
          // and narrowed back with toInt when read.
          bindLong(5, conversationEntity.unreadCount.toLong())
          bindString(6, conversationEntity.createdAt)
          bindString(7, conversationEntity.lastMessageUpdatedAt)
          bindString(8, conversationEntity.connectionId)
          bindString(9, conversationEntity.assignee)
        }
    // The summary view selects from conversationEntity, so its six lists are refreshed along with
    // this class's own selectAll and selectById lists.
    notifyQueries(659940466) {
        database.conversationEntityQueries.selectAll +  
        database.conversationEntityQueries.selectById +  
        database.conversationSummaryViewQueries.selectUnassignedConversationSummaries +  
        database.conversationSummaryViewQueries.selectUnassignedConversationSummariesWithStatus +  
        database.conversationSummaryViewQueries.selectAssignedConversationSummaries +  
        database.conversationSummaryViewQueries.selectAssignedConversationSummariesWithStatus +  
        database.conversationSummaryViewQueries.selectConversationSummariesById +  
        database.conversationSummaryViewQueries.selectConversationSummariesWithStatus  
    }
  }

  /**
   * Cursor indexes 0 to 8 follow the table's column order, because the SQL is SELECT *. The eight
   * NOT NULL columns are read with !!, and only assignee at index 8 may be null. For unreadCount,
   * toInt keeps the low 32 bits of the stored Long.
   */
  public override fun <T : Any> selectAll(mapper: (
    id: String,
    visitorId: String,
    status: String,
    lastMessageId: String,
    unreadCount: Int,
    createdAt: String,
    lastMessageUpdatedAt: String,
    connectionId: String,
    assignee: String?
  ) -> T): Query<T> = Query(889664172, selectAll, driver, "ConversationEntity.sq", "selectAll", """
  |SELECT *
  |FROM conversationEntity
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!.toInt(),
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)
    )
  }

  public override fun <T : Any> selectById(id: String, mapper: (
    id: String,
    visitorId: String,
    status: String,
    lastMessageId: String,
    unreadCount: Int,
    createdAt: String,
    lastMessageUpdatedAt: String,
    connectionId: String,
    assignee: String?
  ) -> T): Query<T> = SelectByIdQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!.toInt(),
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)
    )
  }

  /**
   * The lambda parameter is named id_ so that it does not shadow this function's own id parameter.
   */
  public override fun selectById(id: String): Query<ConversationEntity> = selectById(id) { id_, visitorId, status, lastMessageId, unreadCount, createdAt, lastMessageUpdatedAt, connectionId, assignee ->
    ConversationEntity(
      id_,
      visitorId,
      status,
      lastMessageId,
      unreadCount,
      createdAt,
      lastMessageUpdatedAt,
      connectionId,
      assignee
    )
  }

  public override fun selectAll(): Query<ConversationEntity> = selectAll { id, visitorId, status,
      lastMessageId, unreadCount, createdAt, lastMessageUpdatedAt, connectionId, assignee ->
    ConversationEntity(
      id,
      visitorId,
      status,
      lastMessageId,
      unreadCount,
      createdAt,
      lastMessageUpdatedAt,
      connectionId,
      assignee
    )
  }

  /**
   * This is an inner class, so execute() can use the outer driver. Passing selectById to Query's
   * constructor stores this query's listeners in the list that insert notifies. Every execute()
   * runs the statement again with the stored id bound; an id with no row yields an empty cursor.
   */
  private inner class SelectByIdQuery<out T : Any>(
    @JvmField
    public val id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectById, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(1809826855, """
    |SELECT *
    |FROM conversationEntity
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindString(1, id)
    }

    public override fun toString(): String = "ConversationEntity.sq:selectById"
  }
}
