/*
 * Wraps a Firebase Remote Config fetch-and-activate in an RxJava Completable and first logs the
 * cache age it uses to telemetry. Nothing is fetched until subscription, and each subscription
 * starts a new fetch.
 */
package com.nordalix.conversations.repository.internal.configuration

import com.nordalix.conversations.Constants
import com.nordalix.conversations.telemetry.Telemetry
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import io.reactivex.Completable

internal class RefreshRemoteConfig(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val telemetry: Telemetry
) {

    /**
     * Read once at construction. A zero minimum fetch interval is treated as developer mode.
     */
    private val isDeveloperModeEnabled: Boolean = firebaseRemoteConfig.info.configSettings.minimumFetchIntervalInSeconds == 0L

    /**
     * In developer mode the cache age is zero, so every fetch goes to the server. Otherwise cached
     * values up to THREE_HOURS old are reused.
     */
    private val cache: Long by lazy {
        if (isDeveloperModeEnabled) {
            Constants.Seconds.ZERO_SECONDS
        } else {
            Constants.Seconds.THREE_HOURS
        }
    }

    fun refresh(): Completable {
        return Completable.create { emitter ->
            telemetry.recordInfo("$INFO_FIREBASE_CACHE: $cache (seconds)")

            firebaseRemoteConfig.fetch(cache)
                .addOnCompleteListener {
                    if (it.isSuccessful) {
                        firebaseRemoteConfig.activate()
                        emitter.onComplete()
                    } else {
                        // Falls back to a generic RuntimeException when the task fails without an
                        // exception.
                        emitter.onError(it.exception ?: RuntimeException("Unable to refresh configurations."))
                    }
                }
        }
    }

    companion object {
        const val INFO_FIREBASE_CACHE = "Firebase Cache"
    }
}
