package com.nordalix.conversations.sdk.repository

import com.nordalix.conversations.sdk.repository.exceptions.UpdateRepositoryException
import com.nordalix.conversations.sdk.repository.facade.RepositoryResponse
import lb.t_2

/**
 * U is contravariant, so an updater accepting broader requests also fits.
 */
interface UpdateRepository<in U : UpdateRequest, T> {
    fun update(updateDetails: U) : t_2<RepositoryResponse<T, UpdateRepositoryException>>
}
