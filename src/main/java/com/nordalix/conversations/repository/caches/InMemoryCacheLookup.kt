package com.nordalix.conversations.repository.caches

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.threeten.bp.OffsetDateTime

class InMemoryCacheLookup(localBroadcastManager: LocalBroadcastManager) : CacheLookup<String> {
    companion object {
        const val DEFAULT_CACHE_DURATION_SECONDS = 600L // 10 minutes
    }

    override var cacheDurationSeconds: Long = DEFAULT_CACHE_DURATION_SECONDS
    override val cacheKeys get() = cacheMap.keys.toList()
    /**
     * Maps each stored key to the OffsetDateTime.now() value taken at storeLookupKey time.
     */
    private var cacheMap: MutableMap<String, OffsetDateTime> = mutableMapOf()

    override fun setCacheName(name: String) {
        // The in-memory cache has no use for a name.
    }

    init {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                invalidate()
            }
        }
        // A local "Logout" broadcast clears every entry through invalidate().
        localBroadcastManager.registerReceiver(receiver, IntentFilter("Logout"))
    }

    override fun invalidate(key: String) {
        cacheMap.remove(key)
    }

    /**
     * A missing key gives NotInCache. Otherwise plusSeconds(cacheDurationSeconds) of the stored value is
     * checked with isAfter against a fresh OffsetDateTime.now(): true gives UseCachedResponse, false gives
     * StaleCachedResponse.
     */
    override fun lookupKey(key: String): CacheLookupAction = cacheMap[key]?.let { timestamp ->
        val expiryTime = timestamp.plusSeconds(cacheDurationSeconds)
        if (expiryTime.isAfter(OffsetDateTime.now())) CacheLookupAction.UseCachedResponse
        else CacheLookupAction.StaleCachedResponse
    } ?: CacheLookupAction.NotInCache

    override fun storeLookupKey(key: String) {
        cacheMap[key] = OffsetDateTime.now()
    }

    /**
     * Drops all entries at once by replacing the map.
     */
    override fun invalidate() {
        cacheMap = mutableMapOf()
    }
}
