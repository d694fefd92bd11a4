/*
 * Module-internal name for the static retrieve repository that answers
 * RetrieveWebsocketTokenRequest with WebsocketTokenResponse values.
 */
package com.nordalix.conversations.sdk.repository.authentication

import com.nordalix.conversations.repository.networking.model.WebsocketTokenResponse
import com.nordalix.conversations.sdk.repository.StaticRetrieveRepository

internal typealias FetchWebsocketTokenRepository = StaticRetrieveRepository<RetrieveWebsocketTokenRequest, WebsocketTokenResponse>
