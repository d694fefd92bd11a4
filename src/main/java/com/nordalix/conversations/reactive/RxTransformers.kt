/*
 * Declares reusable transformers, applied with compose(), that fix where Completable, Flowable,
 * Observable and Single streams subscribe and deliver; the IoTransformer methods set both sides,
 * and the others set only one.
 */
package com.nordalix.conversations.reactive

import io.reactivex.CompletableTransformer
import io.reactivex.FlowableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer

interface RxTransformers {

    fun completableIoTransformer(): CompletableTransformer

    fun completableObserveOnMainThread(): CompletableTransformer

    fun <T> flowableIoTransformer(): FlowableTransformer<T, T>

    fun <T> observableIoTransformer(): ObservableTransformer<T, T>

    fun <T> observeOnMainThread(): SingleTransformer<T, T>

    fun <T> singleIoTransformer(): SingleTransformer<T, T>

    fun <T> subscribeOnIo(): ObservableTransformer<T, T>

}
