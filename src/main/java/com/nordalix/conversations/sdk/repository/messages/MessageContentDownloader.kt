/*
 * Fills the downloadable parts of API messages with their fetched content. For one message, each
 * download URL becomes a Single that pairs the URL with the body, or with an error marker after
 * the failure is recorded; the pairs are merged and folded back into that same message object. For
 * a list, messages download concurrently and are collected in completion order.
 */
package com.nordalix.conversations.sdk.repository.messages

import com.nordalix.conversations.ChaosTestingUtil
import com.nordalix.conversations.repository.networking.model.Message as ApiMessage
import com.nordalix.conversations.sdk.repository.extensions.downloadUrls
import com.nordalix.conversations.sdk.repository.extensions.downloadUrl
import com.nordalix.conversations.sdk.repository.extensions.putJsonText
import com.nordalix.conversations.sdk.repository.networking.ConversationsApiService
import com.nordalix.conversations.telemetry.Telemetry
import io.reactivex.Observable
import io.reactivex.Single

internal class MessageContentDownloader(
    private val conversationsApiService: ConversationsApiService,
    private val telemetry: Telemetry,
) {

    /**
     * Errors never reach the caller, because onErrorResumeNext swaps them for the URL paired with
     * the error marker.
     */
    private fun downloadMessageApiMapper(downloadUrl: String): Single<Pair<String, String>> {
        return conversationsApiService.rxFacebookContentService { contentService ->
            contentService
                .downloadContent(url = downloadUrl)
                .map { downloadUrl to it }
                .onErrorResumeNext { error -> replaceWithErrorMessage(downloadUrl, error) }
        }
    }

    private fun downloadMessageReducer(
        apiMessage: ApiMessage,
        results: Pair<String, String>,
    ): ApiMessage {
        // This mutates the first part whose download URL matches and returns the same message, so
        // reduce keeps one accumulator. If no part matches, nothing changes.
        val (url, downloadedContent) = results
        val partContainingUrl = apiMessage.attributes.parts.firstOrNull { it.downloadUrl == url }
        val jsonText = when (downloadedContent) {
            "error_loading_message" -> MessagePart.errorMessageJson
            else -> downloadedContent
        }
        partContainingUrl?.putJsonText(jsonText)
        return apiMessage
    }

    private fun replaceWithErrorMessage(
        downloadUrl: String,
        error: Throwable,
    ): Single<Pair<String, String>> {
        // The telemetry call runs when this Single is built, which happens inside
        // onErrorResumeNext, so once per failed URL.
        return Single.just(downloadUrl to "error_loading_message")
            .also { telemetry.recordNonFatalException(error) }
    }

    fun download(request: ApiMessage): Single<ApiMessage> {
        val downloadUrls = request.downloadUrls
        val downloaders =
            downloadUrls.map { downloadUrl ->
                downloadMessageApiMapper(downloadUrl = downloadUrl)
            }
        // A message with no URLs is returned unchanged. The chaos branch writes error JSON into
        // the message without making any request.
        return when {
            downloaders.isEmpty() -> {
                Single.just(request)
            }
            ChaosTestingUtil.shouldTriggerChaoticEvent() -> {
                request.putJsonText(MessagePart.errorMessageJson)
                Single.just(request)
            }
            else -> {
                Single.merge(downloaders)
                    .reduce(request, ::downloadMessageReducer)
            }
        }
    }

    fun download(request: List<ApiMessage>): Single<List<ApiMessage>> {
        val messageDownloaders = request.map { download(it).toObservable() }
        // The result order follows which message finishes first, not the input order.
        return Observable.merge(messageDownloaders)
            .reduce(mutableListOf()) { apiMessages: List<ApiMessage>, nextMessage: ApiMessage ->
                apiMessages + nextMessage
            }
    }
}
