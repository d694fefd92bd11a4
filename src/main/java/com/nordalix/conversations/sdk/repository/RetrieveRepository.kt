/*
 * Contract for retrieving a request's items as a stream of RepositoryResponse values with
 * RetrieveRepositoryException errors.
 */
package com.nordalix.conversations.sdk.repository

import com.nordalix.conversations.sdk.repository.exceptions.RetrieveRepositoryException
import com.nordalix.conversations.sdk.repository.facade.RepositoryResponse
import io.reactivex.Flowable

interface RetrieveRepository<R : RetrieveRequest, T> {

    fun retrieve(request: R): Flowable<RepositoryResponse<T, RetrieveRepositoryException>>
}
