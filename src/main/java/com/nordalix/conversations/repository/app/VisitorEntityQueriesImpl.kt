/*
 * Stores visitor rows and reads them back, either all together or by id, as observable SQLDelight
 * queries. The insert binds one visitor's fields to a prepared statement and then re-runs every
 * registered listener query that reads visitor data. Each select builds a Query that is registered
 * in one of the two listener lists. When executed, that Query reads the cursor columns by position
 * into a caller-supplied mapper.
 */
package com.nordalix.conversations.repository.app

import com.nordalix.conversations.repository.visitors.VisitorEntity
import com.nordalix.conversations.repository.visitors.VisitorEntityQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class VisitorEntityQueriesImpl(
    private val database: ConversationsDatabaseImpl,
    private val driver: SqlDriver,
) : TransacterImpl(driver), VisitorEntityQueries {
    /**
     * Copy-on-write list of live selectAll queries that insert notifies, so it can be iterated
     * while listeners are added or removed.
     */
    internal val selectAll: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Live selectById queries, one per id being observed; all of them are notified on any insert,
     * not just the one for the inserted id.
     */
    internal val selectById: MutableList<Query<*>> = copyOnWriteList()

    override fun insert(visitorEntity: VisitorEntity) {
        // The same identifier is passed to notifyQueries, tying this statement to its change
        // notification.
        driver.execute(
            identifier = 1490808382,
            sql = """
            |INSERT INTO visitorEntity (id, name, displayName, email, phone, avatarUrl, presenceStatus, lastSeenAt)
            |VALUES (?, ?, ?, ?, ?, ?, ?, ?)
            """.trimMargin(),
            parameters = 8,
        ) {
            // Bind indexes 1 to 8 follow the column list in the INSERT text; reordering one side
            // without the other stores fields in the wrong columns.
            bindString(1, visitorEntity.id)
            bindString(2, visitorEntity.name)
            bindString(3, visitorEntity.displayName)
            bindString(4, visitorEntity.email)
            bindString(5, visitorEntity.phone)
            bindString(6, visitorEntity.avatarUrl)
            bindLong(7, visitorEntity.presenceStatus)
            bindString(8, visitorEntity.lastSeenAt)
        }
        // Every query that reads visitor rows is notified of the change.
        notifyQueries(1490808382) {
            // The + operator joins the lists into one new list each time a notification is sent.
            database.conversationSummaryViewQueries.selectUnassignedConversationSummaries +
                database.conversationSummaryViewQueries.selectUnassignedConversationSummariesWithStatus +
                database.conversationSummaryViewQueries.selectAssignedConversationSummaries +
                database.conversationSummaryViewQueries.selectAssignedConversationSummariesWithStatus +
                database.conversationSummaryViewQueries.selectConversationSummariesById +
                database.conversationSummaryViewQueries.selectConversationSummariesWithStatus +
                database.visitorEntityQueries.selectAll +
                database.visitorEntityQueries.selectById
        }
    }

    /**
     * Column indexes 0 to 7 must match the table's column order because of SELECT *; the !! turns
     * a NULL in any column but lastSeenAt into a NullPointerException.
     */
    override fun <T : Any> selectAll(mapper: (
        id: String,
        name: String,
        displayName: String,
        email: String,
        phone: String,
        avatarUrl: String,
        presenceStatus: Long,
        lastSeenAt: String?,
    ) -> T): Query<T> = Query(1379222880, selectAll, driver, "VisitorEntity.sq", "selectAll",
            "SELECT *\nFROM visitorEntity") { cursor ->
        mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      cursor.getString(7)
    )
    }

    override fun <T : Any> selectById(id: String, mapper: (
        id: String,
        name: String,
        displayName: String,
        email: String,
        phone: String,
        avatarUrl: String,
        presenceStatus: Long,
        lastSeenAt: String?,
    ) -> T): Query<T> = SelectByIdQuery(id) { cursor ->
        mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      cursor.getString(7)
    )
    }

    /**
     * Convenience overload mapping each row straight to a VisitorEntity.
     */
    override fun selectById(id: String): Query<VisitorEntity> = selectById(id) { id_, name, displayName,
            email, phone, avatarUrl, presenceStatus, lastSeenAt ->
        VisitorEntity(id_, name, displayName, email, phone, avatarUrl, presenceStatus, lastSeenAt)
    }

    override fun selectAll(): Query<VisitorEntity> = selectAll { id, name, displayName, email, phone,
            avatarUrl, presenceStatus, lastSeenAt ->
        VisitorEntity(id, name, displayName, email, phone, avatarUrl, presenceStatus, lastSeenAt)
    }

    /**
     * Each execute re-binds the stored id, so a re-run after a notification still looks up the
     * same visitor.
     */
    private inner class SelectByIdQuery<out T : Any>(
        @JvmField
        val id: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(selectById, mapper) {
        override fun execute(): SqlCursor =
                driver.executeQuery(-193722381, """
        |SELECT *
        |FROM visitorEntity
        |WHERE id = ?
        """.trimMargin(), 1) {
        bindString(1, id)
        }

        /**
         * Labels the query by file and query name for logs and debugging.
         */
        override fun toString(): String = "VisitorEntity.sq:selectById"
    }
}
