/*
 * Adapts the SDK visitor lookup into a stream of this module's two-state Presence: the participant
 * URI becomes a UUID lookup, and presenceStatusFrom reduces each RepositoryResponse to Online or
 * Offline.
 */
package com.nordalix.conversations.repository.visitor

import com.nordalix.conversations.repository.data.Presence
import com.nordalix.conversations.sdk.repository.exceptions.RetrieveRepositoryException
import com.nordalix.conversations.sdk.repository.facade.RepositoryResponse
import com.nordalix.conversations.sdk.repository.visitors.RetrieveVisitorRequest
import com.nordalix.conversations.sdk.repository.visitors.Visitor
import com.nordalix.conversations.sdk.repository.visitors.VisitorsRepository
import com.nordalix.conversations.telemetry.Telemetry
import io.reactivex.Flowable
import java.util.UUID

class VisitorPresenceRepositoryReal internal constructor(
    private val visitorsRepository: VisitorsRepository,
    private val telemetry: Telemetry,
) : VisitorPresenceRepository {

    /**
     * UUID.fromString runs at call time, so a non-UUID participantUri throws before any Flowable
     * is returned.
     */
    override fun fetchVisitorPresence(participantUri: String): Flowable<Presence> {
        // map converts each response, distinctUntilChanged drops consecutive duplicates
        return visitorsRepository
            .retrieve(
                RetrieveVisitorRequest.VisitorById(UUID.fromString(participantUri)),
            )
            .map(::presenceStatusFrom)
            .distinctUntilChanged()
    }

    private fun presenceStatusFrom(repositoryResponse: RepositoryResponse<Visitor, RetrieveRepositoryException>): Presence {
        return when (repositoryResponse) {
            is RepositoryResponse.Success -> {
                // Only the first visitor counts, and an empty Success gives Offline. Example: the
                // list [A Online, B Offline] gives Online.
                repositoryResponse.items.firstOrNull()
                    ?.let { visitor ->
                        if (visitor.presence == com.nordalix.conversations.sdk.repository.visitors.Presence.Online) {
                            Presence.Online
                        } else {
                            // Any SDK presence other than Online maps to Offline.
                            Presence.Offline
                        }
                    }
                    ?: Presence.Offline
            }
            is RepositoryResponse.Error -> {
                // The error is recorded as non-fatal and shown as Offline, so subscribers get a
                // value instead of this error.
                telemetry.recordNonFatalException(repositoryResponse.error)
                Presence.Offline
            }
        }
    }
}
