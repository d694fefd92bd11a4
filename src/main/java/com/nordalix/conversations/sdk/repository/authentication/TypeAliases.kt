package com.nordalix.conversations.sdk.repository.authentication

import com.nordalix.conversations.repository.networking.model.WebsocketTokenResponse
import com.nordalix.conversations.sdk.repository.StaticRetrieveRepository

/**
 * Tokens are returned as the networking model type, without mapping.
 */
typealias FetchWebsocketTokenRepository = StaticRetrieveRepository<RetrieveWebsocketTokenRequest, WebsocketTokenResponse>
