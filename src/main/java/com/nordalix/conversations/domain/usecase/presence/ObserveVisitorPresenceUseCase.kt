/*
 * Exposes the repository's visitor presence stream for the given request string, unchanged.
 */
package com.nordalix.conversations.domain.usecase.presence

import com.nordalix.conversations.domain.usecase.RequestResponseUseCase
import com.nordalix.conversations.repository.data.Presence
import com.nordalix.conversations.repository.visitor.VisitorPresenceRepository
import io.reactivex.Flowable

internal class ObserveVisitorPresenceUseCase(
    private val visitorPresenceRepository: VisitorPresenceRepository,
) : RequestResponseUseCase<String, Flowable<Presence>> {

    /**
     * The Flowable is returned exactly as the repository builds it, so backpressure and completion
     * follow the repository.
     */
    override fun execute(request: String): Flowable<Presence> {
        return visitorPresenceRepository.fetchVisitorPresence(request)
    }
}
