package com.nordalix.conversations.sdk.repository.extensions

import com.nordalix.conversations.reactive.RxSchedulers
import com.squareup.sqldelight.Query
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import com.squareup.sqldelight.runtime.rx.asObservable
import com.squareup.sqldelight.runtime.rx.mapToList

// Observes the query on the io scheduler, maps each result to a list and buffers it as a flowable.
internal fun <T : Any> Query<T>.asFlowableList(schedulers: RxSchedulers): Flowable<List<T>> =
    asObservable(schedulers.io()).mapToList()
        .toFlowable(BackpressureStrategy.BUFFER)
