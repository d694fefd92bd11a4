/*
 * Provides a factory that builds a QueryImpl from an identifier, SQL text, driver, file name,
 * label and row mapper, and returns it typed as Query.
 */
package com.squareup.sqldelight

import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver

@Suppress("FunctionName")
fun <RowType : Any> createQuery(
    identifier: Int,
    queries: MutableList<Query<*>>,
    driver: SqlDriver,
    fileName: String,
    label: String,
    query: String,
    mapper: (SqlCursor) -> RowType
): Query<RowType> = QueryImpl(identifier, queries, driver, fileName, label, query, mapper)
