/*
 * Records the latest value and whether any value was ever set, even null.
 */
package com.nordalix.conversations.repository.utils

internal class Emit<T> {
    var emitted = false
    var value: T? = null
        set(value) {
            field = value
            emitted = true
        }
}
