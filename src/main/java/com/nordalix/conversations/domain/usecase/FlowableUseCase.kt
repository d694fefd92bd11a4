package com.nordalix.conversations.domain.usecase

import io.reactivex.Flowable

/**
 * A [RequestResponseUseCase] to use whenever the result is a Flowable
 */
interface FlowableUseCase<T, R> : RequestResponseUseCase<T, Flowable<R>> {

    /**
     * Result type is fixed as Flowable<R>, leaving implementations to choose only T.
     */
    override fun execute(request: T): Flowable<R>
}
