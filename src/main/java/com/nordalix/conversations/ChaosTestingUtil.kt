package com.nordalix.conversations

import kotlin.random.Random
import timber.log.Timber

/**
 * Used for introducing chaotic events into the app.
 */
object ChaosTestingUtil {

    private const val MIN_CHAOS_THRESHOLD = 1
    private const val MAX_CHAOS_THRESHOLD = 100
    private const val NO_CHAOS_THRESHOLD = Int.MAX_VALUE

    /**
     * String.toBoolean is true only for "true", ignoring case, so this is false.
     */
    val isChaosTestingEnabled: Boolean = "null".toBoolean()
    /**
     * "null" never parses, so the threshold is always NO_CHAOS_THRESHOLD.
     */
    private val CHAOS_THRESHOLD: Int = try {
        "null".toInt()
    } catch (e: NumberFormatException) {
        NO_CHAOS_THRESHOLD
    }

    init {
        // Timber.wtf logs at ASSERT, so it passes the release tree's INFO filter.
        Timber.wtf(
            "Chaos testing is " + (if (isChaosTestingEnabled) "ENABLED" else "DISABLED") + "!. Chaos threshold is $CHAOS_THRESHOLD"
        )
    }

    /**
     * Randomly decides whether a chaotic event should be triggered.
     *
     * @return true if the event should be executed, false otherwise
     */
    fun shouldTriggerChaoticEvent(): Boolean {
        // The && stops before any random draw when chaos testing is disabled. No Int exceeds
        // Int.MAX_VALUE, so the default threshold never triggers.
        val shouldTriggerEvent = isChaosTestingEnabled && Random.nextInt(MIN_CHAOS_THRESHOLD, MAX_CHAOS_THRESHOLD) > CHAOS_THRESHOLD
        if (shouldTriggerEvent) {
            Timber.wtf("Chaotic event triggered! ")
        }

        return shouldTriggerEvent
    }
}
