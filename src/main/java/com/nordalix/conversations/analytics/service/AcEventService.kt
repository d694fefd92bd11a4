package com.nordalix.conversations.analytics.service

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Defines Post request function used to transmit an analytics event payload.
 */
internal interface AcEventService {

    /**
     * All fields travel as query parameters on the POST, and visit carries the caller's JSON
     * string.
     */
    @POST("event")
    fun event(@Query("event")
              event: String,
              @Query("visit")
              visit: String,
              @Query("actid")      // Active Campaign Account Id
              actId: String = TRACKING_ACCOUNT_ID,
              @Query("key")        // event tracking key
              key: String = TRACKING_EVENT_KEY
    ): Call<ResponseBody>

    /**
     * Defaults for actid and key, used when Kotlin callers omit those arguments.
     */
    companion object {
        // region Constants
        const val TRACKING_ACCOUNT_ID = "YOUR_TRACKING_ACCOUNT_ID"
        const val TRACKING_EVENT_KEY = "YOUR_TRACKING_EVENT_KEY"
        // endregion
    }
}
