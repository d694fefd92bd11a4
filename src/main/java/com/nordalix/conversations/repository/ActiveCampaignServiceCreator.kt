/*
 * Builds and caches Retrofit services for the local user's account, and every HTTP request carries
 * the user's API key in a header. getService derives the base URL from the account name and
 * environment and builds the service through getRetrofitInstance and getOkHttpClient. It reuses
 * that service while the API key matches the one it was built with and the user still exists.
 * getAnalyticsService uses a fixed base URL and keeps its service once built. Each build step runs
 * inside a telemetry trace.
 */
package com.nordalix.conversations.repository

import com.nordalix.conversations.analytics.service.AcEventService
import com.nordalix.conversations.repository.internal.ActiveCampaignService
import com.nordalix.conversations.repository.internal.EnvironmentType
import com.nordalix.conversations.repository.internal.LocalUser
import com.nordalix.conversations.telemetry.Telemetry
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class ActiveCampaignServiceCreator internal constructor(
    private val localUser: LocalUser,
    private val telemetry: Telemetry
) {
    /**
     * Rebuilt when the key changes; set to null when the user is gone or building fails.
     */
    private var activeCampaignService: ActiveCampaignService? = null
    /**
     * The key the cached service was built with; it is set only after a successful create, so a
     * failed build never marks a key as current.
     */
    private var cachedApiKey: String? = null
    private var analyticsEventService: AcEventService? = null

    private fun getBaseUrl(localUser: LocalUser) = if (localUser.environmentType == EnvironmentType.STAGING)
        "https://${localUser.accountName}.staging.service.example/api/3/"
    else
        "https://${localUser.accountName}.service.example/api/3/"

    /**
     * Throws NullPointerException when the user's API key is null; getService catches it, while
     * getAnalyticsService checks the key beforehand.
     */
    private fun getRetrofitInstance(localUser: LocalUser, baseUrl: String) =
        telemetry.withTrace(GET_RETROFIT_CLIENT) {
            Retrofit
                .Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient(localUser.apiKey!!))
                .addConverterFactory(MoshiConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }

    /**
     * The interceptor copies every outgoing request and adds the Api-Token header with the given
     * key, so the key is fixed when the client is built.
     */
    internal fun getOkHttpClient(apiKey: String) =
        telemetry.withTrace(GET_OK_HTTP_CLIENT) {
            OkHttpClient.Builder()
                .addInterceptor { chain ->
                    chain.request().let { originalRequest ->
                        chain.proceed(
                            originalRequest.newBuilder()
                                .addHeader(API_TOKEN_KEY, apiKey).build()
                        )
                    }
                }
                .build()
        }

    //region ====================== PUBLIC METHODS ======================

    internal fun getService(): ActiveCampaignService? {

        telemetry.withTrace(GET_SERVICE) { span ->

            var returnedInstance: String

            // use cached service
            if (activeCampaignService != null && cachedApiKey == localUser.apiKey) {

                // Checked only on the cached path; clearing the field makes the next call build a
                // fresh service.
                if (!localUser.getExists()) {
                    // local user no longer exists, drop the cached service
                    activeCampaignService = null
                    returnedInstance = "null"
                } else {
                    returnedInstance = "cached"
                }
            } else { // create and cache new service
                try {
                    activeCampaignService = getRetrofitInstance(localUser, getBaseUrl(localUser)).create(ActiveCampaignService::class.java)
                    cachedApiKey = localUser.apiKey
                    returnedInstance = "new"
                } catch (e: NullPointerException) {
                    activeCampaignService = null
                    telemetry.recordInfo("ActiveCampaignServiceCreator Threw A NullPointerException: ${e.message}")

                    returnedInstance = "null"
                }
            }

            // Records on the trace whether this call reused a service, built one or returned none.
            span.putAttribute(ATTRIBUTE_RETURNED_INSTANCE, returnedInstance)
        }

        // Returned outside the trace; it may be null, which callers must handle.
        return activeCampaignService
    }

    /** Returns null while the local user has no API key, otherwise a cached analytics service. **/
    internal fun getAnalyticsService(): AcEventService? =
        if (localUser.apiKey.isNullOrEmpty())
            null
        else
            analyticsEventService
                ?: getRetrofitInstance(
                    localUser,
                    TRACK_CMP_BASE_URL
                ).create(AcEventService::class.java).also {
                    analyticsEventService = it
                }

    companion object {
        private const val TRACK_CMP_BASE_URL = "https://events.example/"
        private const val ATTRIBUTE_RETURNED_INSTANCE = "returnedInstance"
        private const val API_TOKEN_KEY = "Api-Token"
        private const val GET_OK_HTTP_CLIENT = "ActiveCampaignServiceCreator#getOkHttpClient"
        private const val GET_RETROFIT_CLIENT = "ActiveCampaignServiceCreator#getRetrofitInstance"
        private const val GET_SERVICE = "ActiveCampaignServiceCreator#getService"
    }
}
