package com.nordalix.conversations.sdk.repository.extensions

import com.nordalix.conversations.repository.networking.model.VisitorAttributesChannels

private const val SITE = "site"
private const val OFFLINE = "offline"

/**
 * Get lastSeenAt property for site channel
 * If site channel is missing returns empty string
 */
val Map<String, VisitorAttributesChannels>.lastSeenAt: String
    get() {
        return get(SITE)?.lastSeenAt?.toString() ?: ""
    }

/**
 * Get presence status code for site channel, returns 0 for offline and 1 for online
 */
val Map<String, VisitorAttributesChannels>.presenceStatusCode: Long
    get() {
        // A missing site channel or a null status gives 0. Any status other than "offline", even
        // an unrecognised one, gives 1.
        return if (get(SITE)?.status != null && get(SITE)?.status != OFFLINE) {
            1
        } else {
            0
        }
    }
