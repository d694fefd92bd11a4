package com.nordalix.conversations.domain.usecase

import io.reactivex.Completable

/**
 * A [RequestResponseUseCase] to use whenever the result is a Completable
 */
interface CompletableUseCase<T> : RequestResponseUseCase<T, Completable> {

    /**
     * Narrows the return type so implementations need only name the request.
     */
    override fun execute(request: T): Completable
}
