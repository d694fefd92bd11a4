/*
 * Attaches the activation receiver to the local broadcast manager once, then asks Ably to activate
 * or deactivate push for the device, and Ably announces the result with the broadcasts that
 * receiver handles. Both entry points prepare first, so the receiver has its channel before any
 * broadcast can arrive.
 */
package com.nordalix.conversations.sdk.repository.push

import android.content.Context
import com.nordalix.conversations.telemetry.Telemetry
import io.ably.lib.realtime.Channel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.ably.lib.realtime.AblyRealtime

class PushNotificationRegistration(
    private val activationReceiver: PushActivationReceiver,
    private val telemetry: Telemetry,
    private val context: Context
) {

    /**
     * Once true, later calls skip setup, so the agent channel passed to a later register or
     * unregister is ignored.
     */
    private var isPushPrepared = false

    private fun prepareForPush(agentChannel: Channel) {
        if (isPushPrepared) return
        isPushPrepared = true
        telemetry.recordInfo("PushNotificationRegistration registered broadcast receivers.")
        activationReceiver.setAgentChannel(agentChannel)
        LocalBroadcastManager.getInstance(context).registerReceiver(
            activationReceiver,
            PushActivationReceiver.intentFilter
        )
    }

    fun register(ablyRealtime: AblyRealtime, agentChannel: Channel) {
        prepareForPush(agentChannel)
        ablyRealtime.push.activate()
    }

    fun unregister(ablyRealtime: AblyRealtime, agentChannel: Channel) {
        prepareForPush(agentChannel)
        ablyRealtime.push.deactivate()
    }
}
