/*
 * Serves a request from the local database as a stream of relaxed responses and, as a side effect,
 * fires the API call that refreshes that database. Subclasses supply the query, the API call,
 * telemetry and schedulers. Results arrive only through the database stream, and API failures go
 * only to telemetry.
 */
package com.nordalix.conversations.sdk.repository

import com.nordalix.conversations.reactive.RxSchedulers
import com.nordalix.conversations.sdk.repository.exceptions.RetrieveRepositoryException
import com.nordalix.conversations.sdk.repository.facade.RelaxedRepositoryResponse
import com.nordalix.conversations.telemetry.Telemetry
import io.reactivex.Completable
import io.reactivex.Flowable

abstract class RelaxedRepositoryRetrieval<R : RetrieveRequest, T> {

    abstract fun queryDatabase(request: R): Flowable<List<T>>

    abstract fun getApi(request: R): Completable

    protected abstract val telemetry: Telemetry

    protected abstract val schedulers: RxSchedulers

    /**
     * The API call is subscribed inside also, at the moment retrieve runs rather than when the
     * returned Flowable is subscribed, and its Disposable is not kept. A database error becomes
     * one Error item, after which the stream completes. An API failure logs the request text
     * first, then the exception.
     */
    fun retrieve(request: R): Flowable<RelaxedRepositoryResponse<T, RetrieveRepositoryException>> {
        return queryDatabase(request)
                .relaxedRepositoryResponseMapper()
                .onErrorReturn { RelaxedRepositoryResponse.Error(RetrieveRepositoryException(cause = it)) }
                .also {
                    getApi(request)
                            .subscribeOn(schedulers.io())
                            .subscribe({
                                // Nothing to do on success; queryDatabase emits the new records once the API call completes.
                            }, { error ->
                                telemetry.recordInfo("Api Error For Request: $request")
                                telemetry.recordNonFatalException(error)
                            })
                }
    }

    /**
     * Open so subclasses can change how each list becomes a response. The cast widens Success to
     * the base response type so onErrorReturn can emit an Error into the same stream.
     */
    open fun Flowable<List<T>>.relaxedRepositoryResponseMapper(): Flowable<RelaxedRepositoryResponse<T, RetrieveRepositoryException>> =
            map { RelaxedRepositoryResponse.Success<T, RetrieveRepositoryException>(it) as RelaxedRepositoryResponse<T, RetrieveRepositoryException> }
}
