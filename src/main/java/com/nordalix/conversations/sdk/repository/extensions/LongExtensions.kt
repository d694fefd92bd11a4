/*
 * Maps a numeric presence value to Presence.
 */
package com.nordalix.conversations.sdk.repository.extensions

import com.nordalix.conversations.sdk.repository.visitors.Presence

internal val Long.toPresence: Presence
    get() =
        when (this) {
            // Only exactly 0 is offline; any other value, negatives included, is online.
            OFFLINE -> Presence.Offline
            else -> Presence.Online
        }

private const val OFFLINE = 0L
