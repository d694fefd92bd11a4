package com.nordalix.conversations.domain.usecase

import lb.m_2

/**
 * A [RequestResponseUseCase] to use whenever the result is an Observable
 */
interface ObservableUseCase<T, R> : RequestResponseUseCase<T, m_2<R>> {

    /**
     * Result type is fixed as m_2<R>; implementations choose only the request type.
     */
    override fun execute(request: T): m_2<R>
}
