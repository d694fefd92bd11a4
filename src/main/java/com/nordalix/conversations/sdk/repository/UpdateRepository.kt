/*
 * Contract for applying an update described by U, emitting the result or an
 * UpdateRepositoryException wrapped in a RepositoryResponse.
 */
package com.nordalix.conversations.sdk.repository

import com.nordalix.conversations.sdk.repository.exceptions.UpdateRepositoryException
import com.nordalix.conversations.sdk.repository.facade.RepositoryResponse
import io.reactivex.Single

interface UpdateRepository<in U : UpdateRequest, T> {
    fun update(updateDetails: U) : Single<RepositoryResponse<T, UpdateRepositoryException>>
}
