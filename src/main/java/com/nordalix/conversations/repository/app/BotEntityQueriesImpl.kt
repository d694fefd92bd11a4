/*
 * Runs the SQL behind BotEntityQueries on a SqlDriver. insert writes one botEntity row, while
 * selectById and selectAll build Query objects that map six columns through a caller-supplied
 * mapper. Each kind of query keeps a copy-on-write list of its live Query instances. insert passes
 * both lists, read from database.botEntityQueries, to notifyQueries, so listeners of either query
 * re-run after a write. The BotEntity overloads reuse the generic mapper versions.
 */
package com.nordalix.conversations.repository.app

import com.nordalix.conversations.repository.bots.BotEntity
import com.nordalix.conversations.repository.bots.BotEntityQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class BotEntityQueriesImpl(
    private val database: ConversationsDatabaseImpl,
    private val driver: SqlDriver
) : TransacterImpl(driver), BotEntityQueries {

    /**
     * Live selectById queries register here; the copy-on-write list allows them to be added or
     * removed while a notification iterates it.
     */
    internal val selectById: MutableList<Query<*>> = copyOnWriteList()

    internal val selectAll: MutableList<Query<*>> = copyOnWriteList()

    override fun insert(botEntity: BotEntity) {
        // The negative number is the statement's identifier for the driver, and 6 is the count of
        // bound parameters, matching the six placeholders.
        driver.execute(
            - 1269197218, """
          |INSERT INTO botEntity (id, type, avatarUrl, displayName, createdAt, updatedAt)
          |VALUES (?, ?, ?, ?, ?, ?)
        """.trimMargin(), 6
        ) {
            // Bind indexes are 1-based and follow the INSERT's column order.
            bindString(1, botEntity.id)
            bindString(2, botEntity.type)
            bindString(3, botEntity.avatarUrl)
            bindString(4, botEntity.displayName)
            bindString(5, botEntity.createdAt)
            bindString(6, botEntity.updatedAt)
        }
        // Re-runs the queries that read botEntity.
        notifyQueries(- 1269197218) { database.botEntityQueries.selectAll + database.botEntityQueries.selectById }
    }

    /**
     * Columns are read by 0-based position, assuming the table order id, type, avatarUrl,
     * displayName, createdAt, updatedAt; a null in any column throws NullPointerException through
     * !!.
     */
    override fun <T : Any> selectById(
        id: String,
        mapper: (
            id: String,
            type: String,
            avatarUrl: String,
            displayName: String,
            createdAt: String,
            updatedAt: String,
        ) -> T
    ): Query<T> = SelectByIdQuery(
        id
    ) { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            cursor.getString(3)!!,
            cursor.getString(4)!!,
            cursor.getString(5)!!
        )
    }

    /**
     * The lambda names its first parameter id_ so it does not shadow the id argument used as the
     * query key.
     */
    override fun selectById(id: String): Query<BotEntity> = selectById(id) { id_: String, type: String, avatarUrl: String, displayName: String, createdAt: String, updatedAt: String ->
        BotEntity(
            id_,
            type,
            avatarUrl,
            displayName,
            createdAt,
            updatedAt
        )
    }

    /**
     * Passing the selectAll list registers this query so that insert's notification re-runs it.
     */
    override fun <T : Any> selectAll(
        mapper: (
            id: String,
            type: String,
            avatarUrl: String,
            displayName: String,
            createdAt: String,
            updatedAt: String,
        ) -> T
    ): Query<T> = Query(906307904, selectAll, driver, "BotEntity.sq", "selectAll", """
  |SELECT *
  |FROM botEntity
  """.trimMargin()) { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            cursor.getString(3)!!,
            cursor.getString(4)!!,
            cursor.getString(5)!!
        )
    }

    override fun selectAll(): Query<BotEntity> = selectAll { id: String, type: String, avatarUrl: String, displayName: String, createdAt: String, updatedAt: String ->
        BotEntity(
            id,
            type,
            avatarUrl,
            displayName,
            createdAt,
            updatedAt
        )
    }

    /**
     * Keeps the id so each execute binds it afresh; because it registers in the selectById list,
     * any insert re-runs every id query, not only the one matching the new row.
     */
    private inner class SelectByIdQuery<out T : Any>(
        @JvmField val id: String,
        mapper: (SqlCursor) -> T
    ) : Query<T>(selectById, mapper) {
        override fun execute(): SqlCursor = driver.executeQuery(
            - 1969184749, """
  |SELECT *
  |FROM botEntity
  |WHERE id = ?
""".trimMargin(), 1
        ) {
            bindString(1, id)
        }

        /**
         * The label joins the source file name with the query name.
         */
        override fun toString(): String = "BotEntity.sq:selectById"
    }
}
