/*
 * Gives callers Rx wrappers around the Conversations REST API and a content downloader, failing
 * until credentials are set. The two services stay null until setApiKeyAndDomain builds them from
 * one KtApiClient, unless they are passed in through the constructor. Each wrapper reads its
 * service through a getter that reports an analytics event and throws NoApiKeyOrDomainException
 * when the service is missing.
 */
package com.nordalix.conversations.sdk.repository.networking

import com.nordalix.conversations.analytics.ActiveCampaignAnalytics
import com.nordalix.conversations.analytics.AnalyticsEvent
import com.nordalix.conversations.sdk.repository.networking.infrastructure.DefaultApi
import com.nordalix.conversations.sdk.repository.networking.infrastructure.KtApiClient
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource

internal class ConversationsApiService(
    private val activeCampaignAnalytics: ActiveCampaignAnalytics,
    private var _conversationsApi:DefaultApi? = null,
    private var _facebookContentService: FacebookContentService? = null
) {
    /**
     * The event is sent on every access while the service is null, not once.
     */
    private val conversationsApi:DefaultApi get() {
        return _conversationsApi?: run {
            sendMissingKeyEvent()
            throw NoApiKeyOrDomainException()
        }
    }

    private val facebookContentService: FacebookContentService get() {
        return _facebookContentService?: run {
            sendMissingKeyEvent()
            throw NoApiKeyOrDomainException()
        }
    }

    private fun sendMissingKeyEvent() {
        activeCampaignAnalytics.sendEvent(
            AnalyticsEvent.PrimaryEvent(
                "error_apiKeyMissing_forceLogout"
            )
        )
    }

    /**
     * fromCallable defers the getter to subscription, so a missing key arrives as onError, not as
     * a throw from this method; singleOrError errors if the call emits zero or several items.
     */
    fun <R> rxConversationApi(apiCall: (DefaultApi) -> ObservableSource<R>): Single<R> =
        Observable.fromCallable { conversationsApi }.flatMap(apiCall).singleOrError()

    /**
     * The value is dropped, but every error case of rxConversationApi still applies.
     */
    fun <R> rxConversationApiCompletable(apiCall: (DefaultApi) -> ObservableSource<R>): Completable =
        rxConversationApi(apiCall).ignoreElement()

    fun <R> rxFacebookContentService(apiCall: (FacebookContentService) -> SingleSource<R>): Single<R> =
        Single.fromCallable { facebookContentService}.flatMap(apiCall)

    fun setApiKeyAndDomain(apiKey: String, domain: String){
        // The constant starts and ends with a slash, so the domain should carry no trailing slash.
        // Calling this again replaces both services.
        val client = KtApiClient(domain + CONVERSATIONS_PATH, apiKey)
        _conversationsApi = client.createService(DefaultApi::class.java)
        // Built without the auth interceptor, so content downloads carry no Api-Token.
        _facebookContentService = client.createService(FacebookContentService::class.java, false)
    }

    internal class NoApiKeyOrDomainException: IllegalStateException("API key and domain not set")

    private companion object {
        const val CONVERSATIONS_PATH = "/api/3/conversations/"
    }
}
