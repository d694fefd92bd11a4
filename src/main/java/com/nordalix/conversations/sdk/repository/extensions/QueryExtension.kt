package com.nordalix.conversations.sdk.repository.extensions

import com.nordalix.conversations.reactive.RxSchedulers
import com.squareup.sqldelight.Query
import lb.a_2
import lb.i_2
import oa.c_2

// Observes the query on the io scheduler, maps each result to a list and buffers it as a flowable.
internal fun <T : Any> Query<T>.asFlowableList(schedulers: RxSchedulers): i_2<List<T>> =
    c_2.a(c_2.b(this, schedulers.io()))
        .L(a_2.BUFFER)
