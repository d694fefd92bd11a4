/*
 * Adds a retry operator to Flowable that delays resubscription after errors.
 */
package com.nordalix.conversations.extension

import java.util.concurrent.TimeUnit
import kotlin.math.pow
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

// Pairs each error with its retry count; waits 2^retryCount time units before retrying, then gives up.
internal fun <T> Flowable<T>.retryWithExponentialBackoff(
    maxRetries: Int = ExponentialBackoffSettings.RETRY_COUNT,
    delayTimeUnit: TimeUnit = ExponentialBackoffSettings.RETRY_TIME_UNIT,
): Flowable<T> = retryWhen { flowable ->
    flowable.zipWith(
        Flowable.range(1, maxRetries),
        BiFunction<Throwable, Int, Pair<Throwable, Int>> { throwable, i -> throwable to i }
    ).flatMap { pair ->
        val retryCount = pair.second
        // With the defaults, errors 1 and 2 wait 2 and 4 seconds before resubscribing. Error 3 has
        // retryCount 3, which is not below maxRetries, so it goes downstream.
        if (retryCount < maxRetries) {
            Flowable.timer(
                (2.0.pow(retryCount.toDouble())).toLong(),
                delayTimeUnit
            )
        } else {
            // Emitting the original throwable ends the retries.
            Flowable.error<Long>(pair.first)
        }
    }
}
