/*
 * Adapts a Transacter.Transaction to the public Transaction interface by forwarding both callback
 * registrations to it unchanged.
 */
package com.squareup.sqldelight

internal class TransactionImpl<out R>(
    private val transaction: Transacter.Transaction,
) : Transaction {
    override fun afterCommit(function: () -> Unit) {
        transaction.afterCommit(function)
    }

    override fun afterRollback(function: () -> Unit) {
        transaction.afterRollback(function)
    }
}
