/*
 * Stores and reads agent rows in the agentEntity table through a SqlDriver, returning SQLDelight
 * Query objects that callers can run once or observe. Each select has a generic form that hands
 * the nine columns, in table order, to a caller's mapper, and a short form that maps them into
 * AgentEntity. Each select keeps a list of listening queries in one of the fields below. insert
 * writes a row and then notifies all five lists so that observers re-run. Queries that take
 * arguments are inner classes that hold the argument and rebuild the statement on every execute.
 */
package com.nordalix.conversations.repository.app

import com.nordalix.conversations.repository.agents.AgentEntity
import com.nordalix.conversations.repository.agents.AgentEntityQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class AgentEntityQueriesImpl(
  private val database: ConversationsDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver),
    AgentEntityQueries {
  /**
   * Live queries from selectAll register here. The copy-on-write list lets listeners be added or
   * removed while a notification is iterating over it.
   */
  internal val selectAll: MutableList<Query<*>> = copyOnWriteList()

  internal val selectById: MutableList<Query<*>> = copyOnWriteList()

  internal val selectByUserId: MutableList<Query<*>> = copyOnWriteList()

  internal val selectMyself: MutableList<Query<*>> = copyOnWriteList()

  internal val selectAllWithAccess: MutableList<Query<*>> = copyOnWriteList()

  override fun insert(agentEntity: AgentEntity) {
    // Binds parameters 1 to 9 in the same order as the column list. userId and permission bind as
    // longs, and the rest bind as strings.
    driver.execute(-872043874,
        """
        |INSERT INTO agentEntity (id, userId, type, avatarUrl, displayName, createdAt, updatedAt, permission, status)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 9) {
          bindString(1, agentEntity.id)
              bindLong(2, agentEntity.userId)
              bindString(3, agentEntity.type)
              bindString(4, agentEntity.avatarUrl)
              bindString(5, agentEntity.displayName)
              bindString(6, agentEntity.createdAt)
              bindString(7, agentEntity.updatedAt)
              bindLong(8, agentEntity.permission)
              bindString(9, agentEntity.status)
        }
    // Any of the five result sets can change when a row is added, so all their listener lists are
    // joined and notified after the write. Without this, observed queries would keep stale
    // results.
    notifyQueries(-872043874) { database.agentEntityQueries.selectAll + database.agentEntityQueries.selectById + database.agentEntityQueries.selectByUserId + database.agentEntityQueries.selectMyself + database.agentEntityQueries.selectAllWithAccess }
  }

  /**
   * Reads columns by position 0 to 8, which works because SELECT * returns them in table order.
   * The !! on the first seven throws if such a column comes back null, while permission and status
   * may be null.
   */
  override fun <T : Any> selectAll(mapper: (
    id: String,
    userId: Long,
    type: String,
    avatarUrl: String,
    displayName: String,
    createdAt: String,
    updatedAt: String,
    permission: Long?,
    status: String?,
  ) -> T): Query<T> = Query(-133321472, selectAll, driver, "AgentEntity.sq", "selectAll", """
  |SELECT *
  |FROM agentEntity
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getLong(7),
      cursor.getString(8)
    )
  }

  /**
   * Passes the AgentEntity constructor as the mapper, so each row becomes one AgentEntity.
   */
  override fun selectAll(): Query<AgentEntity> = selectAll { id, userId, type, avatarUrl, displayName, createdAt, updatedAt, permission, status ->
    AgentEntity(
      id,
      userId,
      type,
      avatarUrl,
      displayName,
      createdAt,
      updatedAt,
      permission,
      status
    )
  }

  override fun <T : Any> selectById(id: String, mapper: (
    id: String,
    userId: Long,
    type: String,
    avatarUrl: String,
    displayName: String,
    createdAt: String,
    updatedAt: String,
    permission: Long?,
    status: String?,
  ) -> T): Query<T> = SelectByIdQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getLong(7),
      cursor.getString(8)
    )
  }

  /**
   * The row's id is named id_ so it does not shadow the id argument being looked up.
   */
  override fun selectById(id: String): Query<AgentEntity> = selectById(id) { id_, userId, type, avatarUrl, displayName, createdAt, updatedAt, permission, status ->
    AgentEntity(
      id_,
      userId,
      type,
      avatarUrl,
      displayName,
      createdAt,
      updatedAt,
      permission,
      status
    )
  }

  /**
   * The argument id is matched against the userId column, not against the agent id, so one user id
   * can return several rows.
   */
  override fun <T : Any> selectByUserId(id: Long, mapper: (
    id: String,
    userId: Long,
    type: String,
    avatarUrl: String,
    displayName: String,
    createdAt: String,
    updatedAt: String,
    permission: Long?,
    status: String?,
  ) -> T): Query<T> = SelectByUserIdQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getLong(7),
      cursor.getString(8)
    )
  }

  override fun selectByUserId(id: Long): Query<AgentEntity> = selectByUserId(id) { id_, userId, type, avatarUrl, displayName, createdAt, updatedAt, permission, status ->
    AgentEntity(
      id_,
      userId,
      type,
      avatarUrl,
      displayName,
      createdAt,
      updatedAt,
      permission,
      status
    )
  }

  override fun <T : Any> selectAllWithAccess(permission: Long?, mapper: (
    id: String,
    userId: Long,
    type: String,
    avatarUrl: String,
    displayName: String,
    createdAt: String,
    updatedAt: String,
    permission: Long?,
    status: String?,
  ) -> T): Query<T> = SelectAllWithAccessQuery(permission) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getLong(7),
      cursor.getString(8)
    )
  }

  /**
   * The row's permission is named permission_ to keep it apart from the filter argument.
   */
  override fun selectAllWithAccess(permission: Long?): Query<AgentEntity> = selectAllWithAccess(permission) { id, userId, type, avatarUrl, displayName, createdAt, updatedAt, permission_, status ->
    AgentEntity(
      id,
      userId,
      type,
      avatarUrl,
      displayName,
      createdAt,
      updatedAt,
      permission_,
      status
    )
  }

  /**
   * The join keeps only agents whose userId equals an id in userMeEntity. If that table is empty
   * the result is empty, and if several rows match, several agents come back. agentEntity.* keeps
   * the column positions the same as selectAll, so the same mapper indices apply.
   */
  override fun <T : Any> selectMyself(mapper: (
    id: String,
    userId: Long,
    type: String,
    avatarUrl: String,
    displayName: String,
    createdAt: String,
    updatedAt: String,
    permission: Long?,
    status: String?,
  ) -> T): Query<T> = Query(1420641081, selectMyself, driver, "AgentEntity.sq", "selectMyself", """
  |SELECT agentEntity.*
  |FROM agentEntity
  |JOIN userMeEntity ON agentEntity.userId = userMeEntity.id
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getLong(7),
      cursor.getString(8)
    )
  }

  override fun selectMyself(): Query<AgentEntity> = selectMyself { id, userId, type, avatarUrl, displayName, createdAt, updatedAt, permission, status ->
    AgentEntity(
      id,
      userId,
      type,
      avatarUrl,
      displayName,
      createdAt,
      updatedAt,
      permission,
      status
    )
  }

  /**
   * Holds the id so that each re-run after a notification binds the same value. It registers on
   * the enclosing instance's selectById list.
   */
  private inner class SelectByIdQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectById, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(162042963, """
    |SELECT *
    |FROM agentEntity
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindString(1, id)
    }

    override fun toString(): String = "AgentEntity.sq:selectById"
  }

  private inner class SelectByUserIdQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectByUserId, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(894261630, """
    |SELECT *
    |FROM agentEntity
    |WHERE userId = ?
    """.trimMargin(), 1) {
      bindLong(1, id)
    }

    override fun toString(): String = "AgentEntity.sq:selectByUserId"
  }

  private inner class SelectAllWithAccessQuery<out T : Any>(
    public val permission: Long?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectAllWithAccess, mapper) {
    /**
     * The SQL text depends on the argument, because permission = NULL never matches in SQL. A null
     * argument gives WHERE permission IS ? and finds rows with no permission, while 3 gives WHERE
     * permission = ? and finds rows with permission 3. Because the text differs between the two
     * forms, no fixed identifier is passed.
     */
    override fun execute(): SqlCursor = driver.executeQuery(null, """
    |SELECT *
    |FROM agentEntity
    |WHERE permission ${ if (permission == null) "IS" else "=" } ?
    """.trimMargin(), 1) {
      // The nullable argument binds NULL in the IS form and the number in the = form.
      bindLong(1, permission)
    }

    override fun toString(): String = "AgentEntity.sq:selectAllWithAccess"
  }
}
