package com.nordalix.conversations.sdk.repository.push

import android.content.Context
import com.nordalix.conversations.telemetry.Telemetry
import db.b_2
import e3.a_2

class PushNotificationRegistration(
    private val activationReceiver: PushActivationReceiver,
    private val telemetry: Telemetry,
    private val context: Context
) {

    private var isPushPrepared = false

    /**
     * Runs once: later calls keep the first agent channel and never register the receiver again,
     * even when a different channel is passed.
     */
    private fun prepareForPush(agentChannel: b_2) {
        if (isPushPrepared) return
        isPushPrepared = true
        telemetry.recordInfo("PushNotificationRegistration registered broadcast receivers.")
        activationReceiver.setAgentChannel(agentChannel)
        a_2.b(context).c(
            activationReceiver,
            PushActivationReceiver.intentFilter
        )
    }

    fun register(ablyRealtime: db.a_2, agentChannel: b_2) {
        prepareForPush(agentChannel)
        ablyRealtime.A.b()
    }

    fun unregister(ablyRealtime: db.a_2, agentChannel: b_2) {
        prepareForPush(agentChannel)
        ablyRealtime.A.d()
    }
}
