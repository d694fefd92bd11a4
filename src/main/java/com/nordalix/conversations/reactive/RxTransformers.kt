package com.nordalix.conversations.reactive

import lb.g_2
import lb.k_2
import lb.q_2
import lb.w_2

/**
 * Callers share this scheduler wiring; the Io variants combine the io and main-thread schedulers.
 */
interface RxTransformers {

    fun completableIoTransformer(): g_2

    fun completableObserveOnMainThread(): g_2

    fun <T> flowableIoTransformer(): k_2<T, T>

    fun <T> observableIoTransformer(): q_2<T, T>

    fun <T> observeOnMainThread(): w_2<T, T>

    fun <T> singleIoTransformer(): w_2<T, T>

    fun <T> subscribeOnIo(): q_2<T, T>

}
