/*
 * Runs one fixed SQL string through the driver under its identifier with a parameter count of
 * zero, leaving row mapping to Query, and toString yields fileName:label.
 */
package com.squareup.sqldelight

import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver

internal class QueryImpl<out RowType : Any>(
    private val identifier: Int,
    queries: MutableList<Query<*>>,
    private val driver: SqlDriver,
    private val fileName: String,
    private val label: String,
    private val query: String,
    mapper: (SqlCursor) -> RowType
) : Query<RowType>(queries, mapper) {
    override fun execute(): SqlCursor {
        return driver.executeQuery(
            identifier,
            query,
            0
        )
    }

    override fun toString(): String = "$fileName:$label"
}
