/*
 * Routes each AnalyticsEvent by its subtype. PrimaryEvent goes only to primaryEvents with its name
 * and params, AcEvent goes only to acEvents, and Both goes to primaryEvents first and then to
 * acEvents. If the first call for Both throws, the second is never reached. The internal
 * constructor limits construction to code in the same module.
 */
package com.nordalix.conversations.analytics

import com.nordalix.conversations.analytics.ac.AcEvents
import com.nordalix.conversations.analytics.primary.PrimaryEvents

class ActiveCampaignAnalytics internal constructor(
    private val primaryEvents: PrimaryEvents,
    private val acEvents: AcEvents
) {

    fun sendEvent(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent.PrimaryEvent -> {
                primaryEvents.sendEvent(
                    eventName = event.eventName,
                    params = event.params
                )
            }

            is AnalyticsEvent.AcEvent -> {
                acEvents.sendAcEvent(
                    eventName = event.acEvent
                )
            }

            is AnalyticsEvent.Both -> {
                primaryEvents.sendEvent(
                    eventName = event.eventName,
                    params = event.params
                )
                acEvents.sendAcEvent(
                    eventName = event.acEvent
                )
            }
        }
    }
}
