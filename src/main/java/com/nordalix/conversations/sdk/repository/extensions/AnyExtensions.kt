/*
 * Extensions on any value: a checked view of an untyped map as a typed mutable map, and a hex
 * digest of a value's toString text.
 */
package com.nordalix.conversations.sdk.repository.extensions

import java.security.MessageDigest

/**
 * Every entry is checked before the unchecked cast, so one mismatched key or value gives null for
 * the whole map; an empty map always passes.
 */
inline fun <reified K, reified V> Any.asMutableMapWithTypes() =
    (this as? MutableMap<*, *>)?.takeIf {
        it.all { entry ->
            entry.key is K && entry.value is V
        }
    } as? MutableMap<K, V>

internal val Any.asSHA1: String
    get() = hash("SHA1")

internal fun Any.hash(algorithm: String): String {
    fun ByteArray.toHexString() =
        joinToString("") {
            "%02x".format(it)
        }

    // Hashes the UTF-8 bytes of toString() and writes each byte as two lowercase hex digits, so
    // SHA1 gives 40 characters.
    return MessageDigest.getInstance(algorithm).digest(this.toString().toByteArray()).toHexString()
}
