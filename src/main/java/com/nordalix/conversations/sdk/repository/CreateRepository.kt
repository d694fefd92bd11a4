package com.nordalix.conversations.sdk.repository

import com.nordalix.conversations.sdk.repository.exceptions.CreateRepositoryException
import com.nordalix.conversations.sdk.repository.facade.RepositoryResponse
import io.reactivex.Single

/**
 * Abstraction for repositories that create resources.
 */
internal interface CreateRepository<C : CreateRequest, T> {

    /**
     * Create a resource programmatically.
     *
     * @param request used to create the resource. Each [CreateRepository] impl provides
     * its own request type
     *
     * @return the result of the create request
     */
    fun create(request: C): Single<RepositoryResponse<T, CreateRepositoryException>>
}
