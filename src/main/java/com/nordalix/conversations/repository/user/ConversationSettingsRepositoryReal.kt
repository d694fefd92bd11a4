/*
 * Serves conversation settings from an in-memory copy or the API, all inside one telemetry trace.
 * When no service can be created, the cache lookup is invalidated and the Single fails with
 * NullActiveCampaignServiceError. Otherwise the delegated CacheLookup decides whether the key
 * allows reuse. Each API response is converted, kept in memory, and then recorded as a lookup key.
 * Because the key and the in-memory copy can disagree, a cached verdict with no stored value falls
 * back to the API.
 */
package com.nordalix.conversations.repository.user

import com.nordalix.conversations.extension.putException
import com.nordalix.conversations.extension.putResponse
import com.nordalix.conversations.repository.ActiveCampaignServiceCreator
import com.nordalix.conversations.repository.NullActiveCampaignServiceError
import com.nordalix.conversations.repository.caches.CacheLookup
import com.nordalix.conversations.repository.caches.CacheLookupAction
import com.nordalix.conversations.repository.converter.GetConversationSettingsResponseConverter
import com.nordalix.conversations.repository.data.ConversationSettings
import com.nordalix.conversations.repository.internal.ActiveCampaignService
import com.nordalix.conversations.repository.internal.settings.GetConversationSettingsResponse
import com.nordalix.conversations.telemetry.Telemetry
import com.google.firebase.perf.metrics.Trace
import io.reactivex.Single

class ConversationSettingsRepositoryReal(
    private val activeCampaignServiceCreator: ActiveCampaignServiceCreator,
    private val telemetry: Telemetry,
    cacheLookup: CacheLookup<String>
) : ConversationSettingsRepository,
    CacheLookup<String> by cacheLookup {

    /**
     * Lives only in this instance and stays null until the first API response is parsed, so the
     * lookup may report a usable key while this field is still empty.
     */
    private var cachedResponse: ConversationSettings? = null

    init {
        setCacheName("ConversationSettingsRepositoryCache")
    }

    override fun getUserSettings(): Single<ConversationSettings> {
        return telemetry.withTrace(
            "ConversationSettingsRepositoryReal#getUserSettings",
            { trace ->
                activeCampaignServiceCreator.getService()?.let { service ->
                    getConversationSettings(service, trace)
                } ?: NullActiveCampaignServiceError().let { error ->
                    invalidate()
                    trace.putException(error)
                    return@withTrace Single.error(error)
                }
            }
        )
    }

    private fun getConversationSettings(
        service: ActiveCampaignService,
        trace: Trace
    ): Single<ConversationSettings> {
        // Only UseCachedResponse takes the cached path; any other action goes straight to the API.
        return if (lookupKey("ConversationSettings") ==
            CacheLookupAction.UseCachedResponse
        ) {
            useCachedResponse(service, trace)
        } else {
            service.getConversationSettings()
                .map { response ->
                    trace.putResponse("Success: Using api response")
                    parseApiResponseAndUpdateCache(response)
                }
        }
    }

    private fun parseApiResponseAndUpdateCache(
        response: GetConversationSettingsResponse
    ): ConversationSettings {
        val settings = GetConversationSettingsResponseConverter.from(
            response
        )
        // The field is set before the key is stored, so once this instance records the key, a
        // cached lookup finds the value already present.
        cachedResponse = settings
        storeLookupKey("ConversationSettings")
        return settings
    }

    private fun useCachedResponse(
        service: ActiveCampaignService,
        trace: Trace
    ): Single<ConversationSettings> =
        cachedResponse?.let { cache ->
            trace.putResponse("Success: Using cached response")
            Single.just(cache)
        } ?: run {
            // Cache is out of sync: invalidate it and call the api again
            invalidate()
            // This retry adds no response note to the trace, unlike the main API path, but it
            // still refills both the field and the key.
            service.getConversationSettings()
                .map { response ->
                    parseApiResponseAndUpdateCache(response)
                }
        }
}
