/*
 * Defaults used by retryWithExponentialBackoff: three counted errors, with delays in seconds.
 */
package com.nordalix.conversations.extension

import java.util.concurrent.TimeUnit

internal object ExponentialBackoffSettings {
    const val RETRY_COUNT = 3
    val RETRY_TIME_UNIT = TimeUnit.SECONDS
}
