/*
 * Calls block, then calls the function it returns and passes that result back.
 */
package com.squareup.sqldelight

fun runNested(block: () -> () -> Any?): Any? {
    return invokeNested(block)
}

private fun <T> invokeNested(block: () -> () -> T) = block()()
