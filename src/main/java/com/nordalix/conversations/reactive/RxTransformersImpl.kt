/*
 * Builds each transformer from the injected RxSchedulers, so the threads used follow whatever that
 * instance returns. The IoTransformer forms subscribe on io, which runs upstream work and blocking
 * calls off the caller's thread. They then observe on the main thread, so downstream operators and
 * subscribers run there.
 */
package com.nordalix.conversations.reactive

import io.reactivex.CompletableTransformer
import io.reactivex.FlowableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer

class RxTransformersImpl(
    private val schedulers: RxSchedulers
) : RxTransformers {

    /**
     * subscribeOn moves the subscription, and with it upstream work, to io wherever it sits in the
     * chain; observeOn affects only the operators after it, so the main-thread hop must come last.
     */
    override fun completableIoTransformer(): CompletableTransformer =
        CompletableTransformer { completable ->
            completable
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
        }

    override fun completableObserveOnMainThread(): CompletableTransformer =
        CompletableTransformer { completable ->
            completable.observeOn(schedulers.mainThread())
        }

    override fun <T> flowableIoTransformer(): FlowableTransformer<T, T> =
        FlowableTransformer { flowable ->
            flowable
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
        }

    override fun <T> observableIoTransformer(): ObservableTransformer<T, T> =
        ObservableTransformer { observable ->
            observable
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
        }

    override fun <T> observeOnMainThread(): SingleTransformer<T, T> =
        SingleTransformer { single ->
            single.observeOn(schedulers.mainThread())
        }

    override fun <T> singleIoTransformer(): SingleTransformer<T, T> =
        SingleTransformer { single ->
            single
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
        }

    /**
     * Leaves delivery on the io thread, so callers that touch the UI must add their own observeOn.
     */
    override fun <T> subscribeOnIo(): ObservableTransformer<T, T> =
        ObservableTransformer { observable ->
            observable.subscribeOn(schedulers.io())
        }
}
