package com.nordalix.conversations.domain.usecase

import lb.b_2

/**
 * A [RequestResponseUseCase] to use whenever the result is a Completable
 */
interface CompletableUseCase<T> : RequestResponseUseCase<T, b_2> {

    /**
     * Narrows the return type so implementations need only name the request.
     */
    override fun execute(request: T): b_2
}
