/*
 * Listens for local broadcasts carrying either of two push actions and, for each one, asks the
 * Ably agent channel to subscribe or unsubscribe this client for push, reporting the outcome only
 * through telemetry. The channel has to be handed over with setAgentChannel before the first
 * broadcast, or the lateinit read throws. The companion intentFilter holds exactly these two
 * actions so a registrar can attach the receiver with it. Failures become non-fatal exceptions
 * carrying Ably's error message, or a fixed text when Ably gives none.
 */
package com.nordalix.conversations.sdk.repository.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.nordalix.conversations.telemetry.Telemetry
import io.ably.lib.realtime.Channel
import io.ably.lib.realtime.CompletionListener
import io.ably.lib.types.ErrorInfo

/**
 * Activates or deactivates push for the agent channel when a push activation or
 * deactivation broadcast is received.
 */
class PushActivationReceiver(
    private val telemetry: Telemetry
) : BroadcastReceiver() {

    // This needs to be set before the receiver can respond to push registration requests.
    private lateinit var agentChannel: Channel

    /**
     * The subscription result arrives later on the listener; nothing is returned to onReceive and
     * nothing is retried.
     */
    private fun activateClient() {
        agentChannel.push.subscribeClientAsync(
            object : CompletionListener {
                // ErrorInfo may be null, so both branches record the same info line and a
                // non-fatal exception, and a failure is visible in telemetry either way.
                override fun onError(info: ErrorInfo?) {
                    telemetry.recordInfo("PushActivationReceiver was unable to activate client.")
                    info?.let {
                        telemetry.recordNonFatalException(PushClientRegistrationException(info))
                    } ?: run {
                        telemetry.recordNonFatalException(PushClientRegistrationException("No reason specified."))
                    }
                }

                override fun onSuccess() {
                    telemetry.recordInfo("PushActivationReceiver successfully activated client.")
                }
            }
        )
    }

    // Undoes activateClient, whose subscription is held by client id.
    private fun deactivateDevice() {
        agentChannel.push.unsubscribeClientAsync(
            object : CompletionListener {
                override fun onError(info: ErrorInfo?) {
                    telemetry.recordInfo("PushActivationReceiver was unable to deactivate client device.")
                    info?.let {
                        telemetry.recordNonFatalException(PushClientRegistrationException(info))
                    } ?: run {
                        telemetry.recordNonFatalException(PushClientRegistrationException("No reason specified."))
                    }
                }

                override fun onSuccess() {
                    telemetry.recordInfo("PushActivationReceiver successfully deactivated client device.")
                }
            }
        )
    }

    /**
     * A null intent is logged and dropped; any action other than the two constants falls through
     * the when and does nothing, and context is not used.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        intent ?: run {
            telemetry.recordInfo("PushActivationReceiver received broadcast, but intent was null.")
            return
        }
        telemetry.recordDebug("PushActivationReceiver received intent: $intent")
        when (intent.action) {
            PUSH_ACTIVATE -> activateClient()
            PUSH_DEACTIVATE -> {
                deactivateDevice()
            }
        }
    }

    /**
     * Can be called again to replace the channel; later broadcasts act on whichever channel was
     * set last.
     */
    fun setAgentChannel(channel: Channel) {
        agentChannel = channel
    }

    /**
     * In this file it is only passed to recordNonFatalException; the ErrorInfo constructor keeps
     * just the message text.
     */
    class PushClientRegistrationException : Throwable {
        constructor(message: String) : super(message)
        constructor(reason: ErrorInfo) : this(reason.message)
    }

    companion object {
        private const val PUSH_ACTIVATE = "io.ably.broadcast.PUSH_ACTIVATE"
        private const val PUSH_DEACTIVATE = "io.ably.broadcast.PUSH_DEACTIVATE"

        /**
         * Built once in the companion and shared by every instance that registers with it.
         */
        val intentFilter = IntentFilter().apply {
            addAction(PUSH_ACTIVATE)
            addAction(PUSH_DEACTIVATE)
        }
    }
}
