package com.nordalix.conversations.sdk.repository.extensions

import com.nordalix.conversations.reactive.RxSchedulers
import com.squareup.sqldelight.Query
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import com.squareup.sqldelight.runtime.rx.RxQuery

// Observes the query on the io scheduler, maps each result to a list and buffers it as a flowable.
internal fun <T : Any> Query<T>.asFlowableList(schedulers: RxSchedulers): Flowable<List<T>> =
    RxQuery.a(RxQuery.b(this, schedulers.io()))
        .L(BackpressureStrategy.BUFFER)
