/*
 * Returns a new list holding the same element references, not copies.
 */
package com.nordalix.conversations.extension

internal fun <T> List<T>.shallowCopy(): List<T> = toList()
