/*
 * Lookups that never throw for a missing key.
 */
package com.nordalix.conversations.sdk.repository.extensions

import java.util.NoSuchElementException

internal fun Map<String, String?>.getOrBlank(key: String): String =
    try {
        // A missing key and a key mapped to null both give an empty string.
        getValue(key).orEmpty()
    } catch (e: NoSuchElementException) {
        ""
    }

internal fun Map<String, String?>.getOrNull(key: String): String? =
    try {
        // getValue respects a withDefault map, so such a map returns its default instead of null.
        getValue(key)
    } catch (e: NoSuchElementException) {
        null
    }
