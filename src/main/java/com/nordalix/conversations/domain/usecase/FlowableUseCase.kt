package com.nordalix.conversations.domain.usecase

import lb.i_2

/**
 * A [RequestResponseUseCase] to use whenever the result is a Flowable
 */
interface FlowableUseCase<T, R> : RequestResponseUseCase<T, i_2<R>> {

    /**
     * Result type is fixed as i_2<R>, leaving implementations to choose only T.
     */
    override fun execute(request: T): i_2<R>
}
