/*
 * Reads long configuration values from Firebase Remote Config after a refresh. fetchLong logs the
 * requested key as soon as it is called, before any subscription. It then chains the refresh
 * Completable into a Single that reads the value with getLong and logs it. As a result, the read
 * only runs after the refresh completes.
 */
package com.nordalix.conversations.repository.configuration

import com.nordalix.conversations.repository.internal.configuration.RefreshRemoteConfig
import com.nordalix.conversations.telemetry.Telemetry
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource

class ConfigurationRepositoryReal internal constructor(
    private val refreshRemoteConfig: RefreshRemoteConfig,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val telemetry: Telemetry
): ConfigurationRepository {

    override fun fetchLong(key: String): Single<Long> {
        telemetry.recordInfo("$INFO_FETCH_CONFIGURATION_KEY: $key")
        // If the refresh errors, andThen passes that error on, and the value is never read or
        // logged.
        return refreshConfiguration()
            .andThen(SingleSource { singleObserver ->
                val configurationValue = firebaseRemoteConfig.getLong(key)
                telemetry.recordInfo("$INFO_RETRIEVED_CONFIGURATION: $configurationValue")
                singleObserver.onSuccess(configurationValue)
            })
    }

    private fun refreshConfiguration(): Completable {
        return refreshRemoteConfig.refresh()
    }

    companion object {
        const val INFO_FETCH_CONFIGURATION_KEY = "Fetch Configuration Key"
        const val INFO_RETRIEVED_CONFIGURATION = "Retrieved Configuration"
    }
}
