/*
 * Forwards named events to ActiveCampaign in release builds, and in other builds only records the
 * event name through telemetry. In release, a request is built only when the local user exists and
 * the service creator returns a service; if either check fails, the event is dropped with no
 * record. The request is enqueued asynchronously, so sendAcEvent returns before delivery, and
 * transport failures or unsuccessful responses are recorded as info telemetry rather than thrown.
 */
package com.nordalix.conversations.analytics.ac

import com.nordalix.conversations.analytics.service.AcEventService
import com.nordalix.conversations.repository.ActiveCampaignServiceCreator
import com.nordalix.conversations.repository.internal.LocalUser
import com.nordalix.conversations.telemetry.Telemetry
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AcEventsReal(
        private val isReleaseBuild: Boolean,
        private val localUser: LocalUser,
        private val serviceCreator: ActiveCampaignServiceCreator,
        private val telemetry: Telemetry
) : AcEvents {

    companion object {
        // region Constants
        private const val VISIT_STRING = "{\"email\": \"%s\"}"
        private const val DEBUG_LOG = "Analytics - Sending AcEvent: %s"
    }
    // endregion

    /**
     * Send a representative event to ActiveCampaign; outside release builds the event is only logged
     * @param eventName name of the event to send
     */
    override fun sendAcEvent(eventName: String) {
        if (isReleaseBuild) {
            val analyticService = serviceCreator.getAnalyticsService()
            if (localUser.getExists() && analyticService != null) {
                val visString = String.format(VISIT_STRING, localUser.email)
                val call = analyticService.event(eventName, visString)

                call.enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        telemetry.recordInfo("Unable to send AC Event: $t")
                    }

                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
                        // A non-2xx status also counts as a failure, and the response body is
                        // never read.
                        if (response == null || !response.isSuccessful)
                            telemetry.recordInfo("Unable to send AC Event")
                    }
                })
            }
        } else {
            telemetry.recordInfo(String.format(DEBUG_LOG, eventName))
        }
    }
}
