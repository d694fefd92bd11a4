/*
 * Works like RelaxedRepositoryRetrieval, with the database stream holding the results and a
 * background API refresh, but it yields RepositoryResponse. Here the query and API hooks are
 * protected and the success mapping cannot be changed. The API call starts when retrieve is called
 * and runs on the io scheduler, and its failures are only logged: the request text first, then the
 * exception.
 */
package com.nordalix.conversations.sdk.repository

import com.nordalix.conversations.reactive.RxSchedulers
import com.nordalix.conversations.sdk.repository.exceptions.RetrieveRepositoryException
import com.nordalix.conversations.sdk.repository.facade.RepositoryResponse
import com.nordalix.conversations.telemetry.Telemetry
import io.reactivex.Completable
import io.reactivex.Flowable

abstract class RepositoryRetrieval<R : RetrieveRequest, T> {

    protected abstract fun queryDatabase(request: R): Flowable<List<T>>

    protected abstract fun getApi(request: R): Completable

    protected abstract val telemetry: Telemetry

    protected abstract val schedulers: RxSchedulers

    fun retrieve(request: R): Flowable<RepositoryResponse<T, RetrieveRepositoryException>> {
        return queryDatabase(request)
                .map { RepositoryResponse.Success<T, RetrieveRepositoryException>(it) as RepositoryResponse<T, RetrieveRepositoryException> }
                .onErrorReturn { RepositoryResponse.Error(RetrieveRepositoryException(cause = it)) }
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

}
