package com.squareup.sqldelight

interface TransactionCallbacks {

    /**
     * Registers function to run after the transaction commits.
     */
    fun afterCommit(function: () -> Unit)

    /**
     * Registers function to run after the transaction rolls back.
     */
    fun afterRollback(function: () -> Unit)
}
