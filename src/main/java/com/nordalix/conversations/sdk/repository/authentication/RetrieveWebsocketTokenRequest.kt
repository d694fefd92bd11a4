/*
 * Single-case retrieve request that asks for a websocket token.
 */
package com.nordalix.conversations.sdk.repository.authentication

import com.nordalix.conversations.sdk.repository.RetrieveRequest

sealed class RetrieveWebsocketTokenRequest : RetrieveRequest {
    object Request : RetrieveWebsocketTokenRequest()
}
