package com.nordalix.conversations.sdk.repository.extensions

import lb.a_2
import lb.i_2
import lb.m_2

internal fun <T> i_2<List<T>>.flatMapIterable(): i_2<T> = x { it }

internal fun <T : Any> m_2<T>.toFlowableBuffer(): i_2<T> =
    L(a_2.BUFFER)
