/*
 * Fetches a websocket token through the API's token POST call and reports the outcome as a
 * RepositoryResponse in a Single, turning that call's failures into Error values rather than
 * stream errors.
 */
package com.nordalix.conversations.sdk.repository.authentication

import com.nordalix.conversations.repository.networking.model.WebsocketTokenResponse
import com.nordalix.conversations.sdk.repository.exceptions.RetrieveRepositoryException
import com.nordalix.conversations.sdk.repository.facade.RepositoryResponse
import com.nordalix.conversations.sdk.repository.networking.ConversationsApiService

import io.reactivex.Single

internal class WebsocketTokenRepository(
    private val conversationsApiService: ConversationsApiService
) : FetchWebsocketTokenRepository {

    /**
     * The request carries no data and is not read here.
     */
    override fun retrieve(
        request: RetrieveWebsocketTokenRequest
    ): Single<RepositoryResponse<WebsocketTokenResponse, RetrieveRepositoryException>> =
        conversationsApiService.rxConversationApi { service ->
            service.websocketTokensPost()
                .map<RepositoryResponse<WebsocketTokenResponse, RetrieveRepositoryException>> {
                    // The explicit map type widens the Single to RepositoryResponse so
                    // onErrorReturn can emit Error; the token is wrapped in a one-element list.
                    RepositoryResponse.Success(listOf(it))
                }
                .onErrorReturn { RepositoryResponse.Error(RetrieveRepositoryException(cause = it)) }
        }
}
