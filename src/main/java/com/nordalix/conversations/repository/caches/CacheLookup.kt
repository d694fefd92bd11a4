/*
 * Contract for tracking cached keys: store a key, look it up for an action, or invalidate.
 */
package com.nordalix.conversations.repository.caches

interface CacheLookup<K> {
    var cacheDurationSeconds: Long
    val cacheKeys: List<K>

    fun setCacheName(name: String)
    fun invalidate()
    fun invalidate(key: K)
    fun lookupKey(key: K): CacheLookupAction
    fun storeLookupKey(key: K)
}
