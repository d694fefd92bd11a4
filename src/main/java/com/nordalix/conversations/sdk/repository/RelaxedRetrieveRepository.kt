/*
 * Contract for retrieving a request's items as a stream of relaxed responses whose errors are
 * RetrieveRepositoryException.
 */
package com.nordalix.conversations.sdk.repository

import com.nordalix.conversations.sdk.repository.exceptions.RetrieveRepositoryException
import com.nordalix.conversations.sdk.repository.facade.RelaxedRepositoryResponse
import io.reactivex.Flowable

interface RelaxedRetrieveRepository<R : RetrieveRequest, T> {

    fun retrieve(request: R): Flowable<RelaxedRepositoryResponse<T, RetrieveRepositoryException>>
}
