/*
 * Decides whether a given version number meets the minimum supported version read from
 * configuration, and returns Supported or Unsupported as a Single. The fetched minimum is compared
 * with the request. The result's class name is recorded on a telemetry trace as the response. The
 * trace extension then marks success or failure and ends the trace.
 */
package com.nordalix.conversations.domain.usecase.startup

import com.nordalix.conversations.domain.usecase.SingleUseCase
import com.nordalix.conversations.extension.friendlyName
import com.nordalix.conversations.extension.putResponse
import com.nordalix.conversations.extension.trace
import com.nordalix.conversations.repository.configuration.ConfigurationRepository
import com.nordalix.conversations.telemetry.Telemetry
import io.reactivex.Single

internal class ValidateVersionSupport(
    private val configurationRepository: ConfigurationRepository,
    private val telemetry: Telemetry
) : SingleUseCase<VersionSupportRequest, VersionSupport> {

    override fun execute(request: VersionSupportRequest): Single<VersionSupport> {
        val trace = telemetry.startTrace("ValidateVersionSupport#execute")

        return configurationRepository
            .fetchLong(KEY_MINIMUM_VERSION)
            .map { minimumVersion ->
                booleanToVersionSupport(minimumVersion <= request.versionNumber)
                    .also { trace.putResponse(it.friendlyName, telemetry) }
            }
            .trace(trace, telemetry)
    }

    private fun booleanToVersionSupport(boolean: Boolean): VersionSupport =
        if (boolean) VersionSupport.Supported else VersionSupport.Unsupported

    companion object {
        const val KEY_MINIMUM_VERSION = "android_minimum_supported_version"
    }
}
