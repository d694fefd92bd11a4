/*
 * Contract for retrieving values of type T for an R request, reporting RetrieveRepositoryException
 * failures inside a single RepositoryResponse.
 */
package com.nordalix.conversations.sdk.repository

import com.nordalix.conversations.sdk.repository.exceptions.RetrieveRepositoryException
import com.nordalix.conversations.sdk.repository.facade.RepositoryResponse
import io.reactivex.Single

internal interface StaticRetrieveRepository<in R : RetrieveRequest, T> {
    fun retrieve(query: R) : Single<RepositoryResponse<T, RetrieveRepositoryException>>
}
