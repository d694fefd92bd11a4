package com.nordalix.conversations.domain.usecase

import io.reactivex.Observable

/**
 * A [RequestResponseUseCase] to use whenever the result is an Observable
 */
interface ObservableUseCase<T, R> : RequestResponseUseCase<T, Observable<R>> {

    /**
     * Result type is fixed as Observable<R>; implementations choose only the request type.
     */
    override fun execute(request: T): Observable<R>
}
