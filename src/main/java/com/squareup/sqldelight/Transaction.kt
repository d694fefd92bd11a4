package com.squareup.sqldelight

/**
 * Public transaction type that exposes only the after-commit and after-rollback callback registration.
 */
interface Transaction : TransactionCallbacks
