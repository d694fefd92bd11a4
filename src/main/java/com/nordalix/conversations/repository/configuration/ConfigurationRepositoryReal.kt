package com.nordalix.conversations.repository.configuration

import com.nordalix.conversations.repository.internal.configuration.RefreshRemoteConfig
import com.nordalix.conversations.telemetry.Telemetry
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import lb.b_2
import lb.t_2

class ConfigurationRepositoryReal(
    private val refreshRemoteConfig: RefreshRemoteConfig,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val telemetry: Telemetry
): ConfigurationRepository {

    override fun fetchLong(key: String): t_2<Long> {
        telemetry.recordInfo("$INFO_FETCH_CONFIGURATION_KEY: $key")
        // The key is logged at once, but the value is read only inside the step chained onto the
        // refresh.
        return refreshConfiguration()
            .h { singleObserver ->
                val configurationValue = firebaseRemoteConfig.getLong(key)
                telemetry.recordInfo("$INFO_RETRIEVED_CONFIGURATION: $configurationValue")
                singleObserver.onSuccess(configurationValue)
            }
    }

    private fun refreshConfiguration(): b_2 {
        return refreshRemoteConfig.refresh()
    }

    companion object {
        const val INFO_FETCH_CONFIGURATION_KEY = "Fetch Configuration Key"
        const val INFO_RETRIEVED_CONFIGURATION = "Retrieved Configuration"
    }
}
