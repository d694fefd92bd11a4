/*
 * Declares the user table's access: selectUserMe yields String rows, insert stores a UserMeEntity,
 * and both transaction methods restate the Transacter signatures.
 */
package com.nordalix.conversations.repository.agents

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.TransactionWithReturn
import com.squareup.sqldelight.TransactionWithoutReturn

/**
 * User table queries.
 */

interface UserMeQueries : Transacter {
    fun selectUserMe(): Query<String>

    fun insert(userMeEntity: UserMeEntity)

    /**
     * In SQLDelight, noEnclosing set to true makes the call fail if a transaction is already open.
     */
    override fun transaction(noEnclosing: Boolean, body: TransactionWithoutReturn.() -> Unit)

    override fun <R> transactionWithResult(noEnclosing: Boolean, bodyWithReturnValue: TransactionWithReturn<R>.() -> R): R
}
