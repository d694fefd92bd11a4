/*
 * A Throwable that carries an optional value, which defaults to null.
 */
package com.squareup.sqldelight

internal class RollbackException(
    val value: Any? = null
) : Throwable()
