/*
 * SQLDelight query interface for connection rows. insert writes one entity, and the two
 * transaction overrides restate Transacter's signatures for running a body with or without a
 * result.
 */
package com.nordalix.conversations.repository.connections

import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.TransactionWithReturn
import com.squareup.sqldelight.TransactionWithoutReturn

interface ConnectionEntityQueries : Transacter {
    fun insert(connectionEntity: ConnectionEntity)
    override fun transaction(
        noEnclosing: Boolean,
        body: TransactionWithoutReturn.() -> Unit
    )

    override fun <R> transactionWithResult(
        noEnclosing: Boolean,
        bodyWithReturn: TransactionWithReturn<R>.() -> R
    ): R
}
