package com.nordalix.conversations.domain.usecase

import io.reactivex.Single

/**
 * A [RequestResponseUseCase] to use whenever the result is a Single
 */
interface SingleUseCase<T, R> : RequestResponseUseCase<T, Single<R>> {

    /**
     * Result type is fixed as Single<R>; implementations choose only the request type.
     */
    override fun execute(request: T): Single<R>
}
