package com.nordalix.conversations.sdk.repository

import com.nordalix.conversations.sdk.repository.exceptions.RetrieveRepositoryException
import com.nordalix.conversations.sdk.repository.facade.RelaxedRepositoryResponse
import lb.i_2

/**
 * Counterpart of RetrieveRepository that answers with RelaxedRepositoryResponse; failures are
 * wrapped as RetrieveRepositoryException.
 */
interface RelaxedRetrieveRepository<R : RetrieveRequest, T> {

    fun retrieve(request: R): i_2<RelaxedRepositoryResponse<T, RetrieveRepositoryException>>
}
