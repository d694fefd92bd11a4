/*
 * Describes an analytics event and the sinks that receive it: primary only, the other sink only,
 * or both. Params default to an empty map.
 */
package com.nordalix.conversations.analytics

sealed class AnalyticsEvent {
    data class PrimaryEvent(
        val eventName: String,
        val params: Map<String, String> = emptyMap()
    ) : AnalyticsEvent()

    data class AcEvent(
        val acEvent: String
    ) : AnalyticsEvent()

    data class Both(
        val eventName: String,
        val params: Map<String, String> = emptyMap(),
        val acEvent: String
    ) : AnalyticsEvent()
}
