/*
 * Contract for observing a participant's online or offline presence as a stream.
 */
package com.nordalix.conversations.repository.visitor

import com.nordalix.conversations.repository.data.Presence
import io.reactivex.Flowable

interface VisitorPresenceRepository {

    fun fetchVisitorPresence(participantUri: String): Flowable<Presence>
}
