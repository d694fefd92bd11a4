package com.nordalix.conversations.sdk.repository.ably

import android.content.Context

import com.nordalix.conversations.repository.networking.model.WebsocketTokenResponse
import com.nordalix.conversations.sdk.repository.authentication.RetrieveWebsocketTokenRequest
import com.nordalix.conversations.sdk.repository.authentication.WebsocketTokenRepository
import com.nordalix.conversations.sdk.repository.exceptions.RealTimeConnectionFailure
import com.nordalix.conversations.sdk.repository.exceptions.WebsocketTokenException
import com.nordalix.conversations.sdk.repository.facade.RepositoryResponse
import com.nordalix.conversations.sdk.repository.push.PushNotificationRegistration
import com.nordalix.conversations.telemetry.Telemetry

import io.ably.lib.realtime.AblyRealtime
import io.ably.lib.realtime.ConnectionState

import java.util.concurrent.TimeUnit

import io.reactivex.Completable
import io.reactivex.Single
import io.ably.lib.realtime.Channel
import io.reactivex.subjects.CompletableSubject

/**
 * This Repository manages Ably Realtime messages
 *
 * @param ablyEventReactor object the reacts to Ably realtime messages
 * @param pushNotificationRegistration object that handles push notifications
 * @param websocketTokenRepository repository object used to retrieve the Ably websocket token
 * @param telemetry telemetry logger
 * @param context context passed to the Ably client
 * @param retryTimeoutSeconds amount of seconds to wait/sleep between retry attempts
 */
internal class AblyRepository(
    private val ablyEventReactor: AblyEventReactor,
    private val pushNotificationRegistration: PushNotificationRegistration,
    private val websocketTokenRepository: WebsocketTokenRepository,
    private val telemetry: Telemetry,
    private val context: Context,
    private val retryTimeoutSeconds: Long
) {
    private lateinit var ablyRealTime: AblyRealtime
    private lateinit var encryptedAccountId: String
    /**
     * Computed once, on first access, from encryptedAccountId, so that field must already be set
     * by the token callback; later token callbacks never change the channel name.
     */
    private val agentChannel: String by lazy {
        "$agentChannelPrefix:$encryptedAccountId"
    }

    companion object {
        private const val agentChannelPrefix = "conv_ag"
    }

    /**
     * Connects to Ably; the returned Completable completes once the connection is established.
     */
    private fun connectAblyRealTime(): Completable {

        val subject = CompletableSubject.create()

        val clientFactory = AblyObjectsFactory

        val clientOptions = clientFactory.createClientOptions(
            { tokenParams ->

                val tokenResponse = fetchWebsocketTokenResponse()

                // Set on every token callback, but agentChannel keeps the value that was present
                // on its first access.
                encryptedAccountId = tokenResponse.data.attributes.accountId

                telemetry.recordInfo(
                    "Channel capabilities: ${tokenResponse.data.attributes.token.capability}",
                )

                clientFactory.createTokenRequest(tokenParams, tokenResponse)
            },
        )

        if (::ablyRealTime.isInitialized) {
            ablyRealTime.connection.close()
        }

        ablyRealTime = clientFactory.createAblyRealtime(
            clientOptions,
            context,
            { connectionState: ConnectionState ->
                onConnectionStateChange(subject, connectionState)
            }
        )

        return subject
    }

    /**
     * Unregisters push notifications for the agent channel, if Ably was initialized.
     */
    private fun deinitializePushNotification(): Completable {
        return Completable.fromCallable {
            // Guarded because deinitialize() may run before initialize() ever created the client,
            // and reading an unset lateinit property throws.
            if (::ablyRealTime.isInitialized) {
                pushNotificationRegistration.unregister(ablyRealTime, ablyRealTime.getAgentChannel())
            }
        }
    }

    private var firstTimeTokenResponse: WebsocketTokenResponse? = null

    /**
     * IF we have already authenticated, It uses the TokenResponse that was returned from authentication.
     * ELSE retrieve a fresh websocket token response.
     */
    private fun fetchWebsocketTokenResponse(): WebsocketTokenResponse {
        val tokenResponse = firstTimeTokenResponse?.also {
            // Cleared so that only the first auth callback reuses the token fetched by
            // initialize(); later callbacks, such as renewals, retrieve a fresh token.
            firstTimeTokenResponse = null // Reset tokenResponse
        } ?: retrieveWebsocketToken().blockingGet()

        return tokenResponse
    }

    private fun AblyRealtime.getAgentChannel(): Channel {
        return getChannel(agentChannel)
    }

    /**
     * Registers push notifications for the agent channel.
     */
    private fun initializePushNotifications(): Completable {
        return Completable.fromCallable {
            pushNotificationRegistration.register(ablyRealTime, ablyRealTime.getAgentChannel())
        }
    }

    /**
     * ConnectionState listener: logs the connection state and reacts to it
     */
    private fun onConnectionStateChange(subject: CompletableSubject, connectionState: ConnectionState) {

        telemetry.recordInfo("Ably SDK Connection State: $connectionState")

        when (connectionState) {
            ConnectionState.connected -> onConnected(subject)
            // Errors the connection subject, so initialize() fails instead of waiting forever.
            ConnectionState.failed -> { onFailed(subject) }
            ConnectionState.disconnected, ConnectionState.suspended -> { onDisconnected() }
            else -> {
                telemetry.recordDebug("Ably SDK Connection State: Other state = $connectionState")
            }
        }
    }

    /**
     * OnConnect, complete the connection subject
     */
    private fun onConnected(subject: CompletableSubject) {
        subject.onComplete()
    }

    /**
     * Here let's reconnect to Ably if we disconnect
     */
    private fun onDisconnected() {
        telemetry.recordInfo("Trying to reconnect to Ably SDK...")
        // The wait runs on a new thread so the state listener is not blocked; each disconnected or
        // suspended state starts its own delayed retry.
        Thread {
            TimeUnit.SECONDS.sleep(retryTimeoutSeconds)
            ablyRealTime.connect()
        }.start()
    }

    /**
     * Reports a [RealTimeConnectionFailure] to telemetry and fails the connection subject with it.
     */
    private fun onFailed(subject: CompletableSubject) {
        val ex = RealTimeConnectionFailure("Ably Connection failed!")
        telemetry.recordNonFatalException(ex)
        subject.onError(ex)
    }

    /**
     * Retrieves the WebSocket token, failing with [WebsocketTokenException] on error.
     */
    private fun retrieveWebsocketToken(): Single<WebsocketTokenResponse> {
        return websocketTokenRepository
            .retrieve(RetrieveWebsocketTokenRequest.Request)
            .map {
                when (it) {
                    is RepositoryResponse.Success -> it.items.first()
                    is RepositoryResponse.Error -> throw WebsocketTokenException(it.error.message)
                }
            }
    }

    /**
     * Subscribe to all the Ably channels (i.e. agent channel)
     */
    private fun subscribeToChannels(): Completable {
        return Completable.fromCallable {
            ablyRealTime.getAgentChannel().subscribe { message ->
                ablyEventReactor.handleAblyEvent(message.data)
            }
        }
    }

    /**
     * Unsubscribe from all channels
     */
    private fun unsubscribeFromChannels(): Completable {
        return Completable.fromCallable {
            // Same guard as in deinitializePushNotification(): there is nothing to unsubscribe if
            // the client was never created.
            if (::ablyRealTime.isInitialized) {
                ablyRealTime.getAgentChannel().unsubscribe()
            }
        }
    }

    /**
     * Unsubscribe from Ably channels, unregister from Push Notifications and close the connection.
     * The client itself stays open: the push deactivation finishes after this, and the push
     * activation receiver keeps calling through the first client's channel.
     */
    fun deinitialize(): Completable {
        // Channel unsubscription runs first; push unregistration starts only after it completes.
        return unsubscribeFromChannels().andThen(deinitializePushNotification())
            .andThen(Completable.fromCallable {
                if (::ablyRealTime.isInitialized) {
                    ablyRealTime.connection.close()
                }
            })
    }

    /**
     * Initialize Ably SDK, subscribe to push notifications and messages on ably channels
     */
    fun initialize(): Completable {
        // Steps run in order: subscribing and push registration start only after the connection
        // subject completes, so a failed connection skips both.
        return retrieveWebsocketToken()
            .flatMapCompletable { tokenResponse ->
                firstTimeTokenResponse = tokenResponse
                // The token is retrieved before connecting so that connection failures and token
                // failures surface separately; the first auth callback then reuses it.
                connectAblyRealTime() // Connect Ably first
            }
            .andThen(subscribeToChannels()) // subscribe to ably channels
            .andThen(initializePushNotifications()) // subscribe to push notifications
    }
}
