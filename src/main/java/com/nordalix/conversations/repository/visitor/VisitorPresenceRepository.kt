package com.nordalix.conversations.repository.visitor

import com.nordalix.conversations.repository.data.Presence
import lb.i_2

interface VisitorPresenceRepository {

    /**
     * Returns Presence values for the participant named by participantUri.
     */
    fun fetchVisitorPresence(participantUri: String): i_2<Presence>
}
