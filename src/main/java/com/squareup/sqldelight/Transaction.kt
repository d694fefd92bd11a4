package com.squareup.sqldelight

/**
 * Public transaction type that exposes only the after-commit callback registration.
 */
interface Transaction : TransactionCallbacks
