/*
 * Builds the parts of an Ably realtime client. It creates client options whose token auth calls a
 * caller-supplied function, and a realtime client that reports connection state changes and is
 * bound to an Android context. It also builds a signed token request from a server-issued
 * websocket token. That request matches the return type the auth callback in createClientOptions
 * expects.
 */
package com.nordalix.conversations.sdk.repository.ably

import android.content.Context

import com.nordalix.conversations.repository.networking.model.WebsocketTokenResponse

import io.ably.lib.realtime.AblyRealtime
import io.ably.lib.realtime.ConnectionState
import io.ably.lib.realtime.ConnectionStateListener

import io.ably.lib.rest.Auth
import io.ably.lib.types.ClientOptions

internal object AblyObjectsFactory {
    fun createAblyRealtime(
        clientOptions: ClientOptions,
        context: Context,
        connectionStateChange: (ConnectionState) -> Unit
    ): AblyRealtime {
        return AblyRealtime(
            clientOptions
        ).apply {
            // The listener passes on only the new state, dropping the previous state and any
            // reason.
            this.connection.on(ConnectionStateListener { stateChange ->
                connectionStateChange.invoke(stateChange.current)
            })
            // The Android context is set after the listener is attached to the connection.
            setAndroidContext(context)
        }
    }

    fun createClientOptions(
        authCallback: (Auth.TokenParams) -> Auth.TokenRequest
    ): ClientOptions {
        return ClientOptions()
            .apply { this.authCallback = Auth.TokenCallback { tokenParams -> authCallback.invoke(tokenParams) } }
    }

    fun createTokenRequest(
        tokenParams: Auth.TokenParams,
        websocketTokenResponse: WebsocketTokenResponse
    ): Auth.TokenRequest {
        val token = websocketTokenResponse.data.attributes.token
        // The tokenParams passed in are changed in place, then wrapped, so the caller's object
        // keeps the server's clientId, capability and timestamp.
        return tokenParams.apply {
            clientId = token.clientId
            capability = token.capability
            timestamp = token.timestamp.toLong()
        }.run {
            Auth.TokenRequest(this).apply {
                // The nonce, mac and keyName are copied unchanged from the server token and are
                // not computed locally.
                nonce = token.nonce
                mac = token.mac
                keyName = token.keyName
            }
        }
    }
}
