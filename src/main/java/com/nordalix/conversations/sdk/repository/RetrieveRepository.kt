package com.nordalix.conversations.sdk.repository

import com.nordalix.conversations.sdk.repository.exceptions.RetrieveRepositoryException
import com.nordalix.conversations.sdk.repository.facade.RepositoryResponse
import lb.i_2

/**
 * Read contract whose failures are always wrapped as RetrieveRepositoryException inside
 * RepositoryResponse.
 */
interface RetrieveRepository<R : RetrieveRequest, T> {

    fun retrieve(request: R): i_2<RepositoryResponse<T, RetrieveRepositoryException>>
}
