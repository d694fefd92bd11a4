/*
 * Stores and reads form options for a message through a SQLDelight driver. Reads go through
 * ForMessageQuery objects, which register in the shared forMessage list and re-run their SELECT on
 * each execute. After insert writes a row, it notifies that list so registered listeners of
 * message queries learn that results may have changed.
 */
package com.nordalix.conversations.repository.app

import com.nordalix.conversations.repository.messages.FormOptionEntity
import com.nordalix.conversations.repository.messages.FormOptionEntityQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class FormOptionEntityQueriesImpl(
        private val database: ConversationsDatabaseImpl,
        private val driver: SqlDriver
) : TransacterImpl(driver), FormOptionEntityQueries {
    /**
     * Listener registry for every query built by ForMessageQuery; insert notifies it, and
     * copy-on-write lets listeners come and go during notification.
     */
    internal val forMessage: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Columns are read by index 0–5, so this depends on SELECT * returning messageId, id, type,
     * label, response, position in that order; only response may be null.
     */
    override fun <T : Any> forMessage(messageId: String, mapper: (
            messageId: String,
            id: String,
            type: String,
            label: String,
            response: String?,
            position: Long
    ) -> T): Query<T> = ForMessageQuery(messageId) { cursor ->
        mapper(
                cursor.getString(0)!!,
                cursor.getString(1)!!,
                cursor.getString(2)!!,
                cursor.getString(3)!!,
                cursor.getString(4),
                cursor.getLong(5)!!
        )
    }

    override fun insert(formOptionEntity: FormOptionEntity) {
        driver.execute(1296463670, """
        |INSERT INTO formOptionEntity (messageId, id, type, label, response, position)
        |VALUES (?, ?, ?, ?, ?, ?)
        """.trimMargin(), 6) {
            bindString(1, formOptionEntity.messageId)
            bindString(2, formOptionEntity.id)
            bindString(3, formOptionEntity.type)
            bindString(4, formOptionEntity.label)
            bindString(5, formOptionEntity.response)
            bindLong(6, formOptionEntity.position)
        }
        // Notifies queries for every messageId, not just the inserted one, using the list held by
        // the database's instance.
        notifyQueries(1296463670, {database.formOptionEntityQueries.forMessage})
    }

    /**
     * Overload that builds a FormOptionEntity from each row.
     */
    override fun forMessage(messageId: String): Query<FormOptionEntity> = forMessage(messageId) {
        messageId_, id, type, label, response, position ->
        FormOptionEntity(
                messageId_,
                id,
                type,
                label,
                response,
                position
        )
    }

    private inner class ForMessageQuery<out T : Any>(
            @JvmField val messageId: String,
            mapper: (SqlCursor) -> T
    ) : Query<T>(forMessage, mapper) {
        /**
         * Rows come back sorted by position ascending, so a message with positions 2, 0, 1 yields
         * 0, 1, 2.
         */
        override fun execute(): SqlCursor = driver.executeQuery(236319995, """
        |SELECT *
        |FROM formOptionEntity
        |WHERE messageId = ?
        |ORDER BY position ASC
        """.trimMargin(), 1) {
            bindString(1, messageId)
        }

        override fun toString(): String = "FormOptionEntity.sq:forMessage"
    }
}
