/*
 * Skips repeated writes: execute runs the block only when a value's asSHA1 string differs from the
 * one stored for its key.
 */
package com.nordalix.conversations.sdk.repository.internal

import com.nordalix.conversations.sdk.repository.extensions.asSHA1

class WriterCache<K : Any, V : Any> {
    private val previousValueMap = mutableMapOf<K, String>()
    fun execute(key: K, value: V, block: (V) -> Unit) {
        val cacheValue = value.asSHA1
        if (previousValueMap[key] != cacheValue) { // check if values are different
            previousValueMap[key] = cacheValue
            block.invoke(value)
        }
    }

    /**
     * After removal, the next execute for this key always runs its block.
     */
    fun remove(key: K) {
        previousValueMap.remove(key)
    }

    fun removeAll(){
        previousValueMap.clear()
    }
}
