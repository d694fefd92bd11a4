/*
 * Small Rx adapters.
 */
package com.nordalix.conversations.sdk.repository.extensions

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Emits each list element in order as its own item; an empty list emits nothing.
 */
internal fun <T> Flowable<List<T>>.flatMapIterable(): Flowable<T> = flatMapIterable { it }

/**
 * BUFFER holds every item a slow subscriber hasn't taken yet, without a bound.
 */
internal fun <T : Any> Observable<T>.toFlowableBuffer(): Flowable<T> =
    toFlowable(BackpressureStrategy.BUFFER)
