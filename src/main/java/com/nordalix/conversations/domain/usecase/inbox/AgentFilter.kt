/*
 * Two agent filters, each with a fixed integer code that fromIntValue maps back to the object.
 */
package com.nordalix.conversations.domain.usecase.inbox

sealed class AgentFilter(val intValue: Int) {
    object Assigned : AgentFilter(0)
    object Unassigned : AgentFilter(1)

    companion object {
        /**
         * For example, 1 gives Unassigned, and any code other than 0 or 1 throws
         * IllegalArgumentException.
         */
        fun fromIntValue(agentFilter: Int) = when (agentFilter) {
            Assigned.intValue -> Assigned
            Unassigned.intValue -> Unassigned
            else -> throw IllegalArgumentException("Unknown agent filter: $agentFilter")
        }
    }
}
