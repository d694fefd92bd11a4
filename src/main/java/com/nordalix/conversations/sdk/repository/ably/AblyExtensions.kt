/*
 * Looks up a realtime channel by name in the client's channel registry.
 */
package com.nordalix.conversations.sdk.repository.ably

import io.ably.lib.realtime.AblyRealtime
import io.ably.lib.realtime.Channel

internal fun AblyRealtime.getChannel(name: String): Channel =
    channels.get(name)
