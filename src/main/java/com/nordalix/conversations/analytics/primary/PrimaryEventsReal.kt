package com.nordalix.conversations.analytics.primary

import android.os.Bundle
import com.nordalix.conversations.telemetry.Telemetry
import com.google.firebase.analytics.FirebaseAnalytics

internal class PrimaryEventsReal(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val isReleaseBuild: Boolean,
    private val telemetry: Telemetry
) : PrimaryEvents {

    companion object {
        // region Constants
        private const val DEBUG_LOG = "Analytics - Sending Firebase Event: %s"
    }
    // endregion

    /**
     * Send custom event to Google Analytics; empty parameter values are skipped
     * @param eventName name of the event
     * @param params is a collection of named parameters and corresponding values
     */
    override fun sendEvent(eventName: String, params: Map<String, String>) {
        if (isReleaseBuild) {
            val bundle = Bundle()
            // Null or empty values are left out of the bundle, so Firebase receives only
            // parameters with content.
            for (entry in params.entries) {
                entry.value?.let {
                    if (it.isNotEmpty()) {
                        bundle.putString(entry.key, entry.value)
                    }
                }
            }
            // An empty params map still logs the event, with an empty bundle.
            firebaseAnalytics.logEvent(eventName, bundle)
        } else {
            // Outside release builds only the event name is recorded, and the params are not.
            telemetry.recordDebug(String.format(DEBUG_LOG, eventName))
        }
    }
}
