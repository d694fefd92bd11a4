package com.nordalix.conversations.domain.usecase

import lb.t_2

/**
 * A [RequestResponseUseCase] to use whenever the result is a Single
 */
interface SingleUseCase<T, R> : RequestResponseUseCase<T, t_2<R>> {

    /**
     * Result type is fixed as t_2<R>; implementations choose only the request type.
     */
    override fun execute(request: T): t_2<R>
}
