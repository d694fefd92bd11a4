/*
 * Repository call result that can be a success with items, an error, or items returned together
 * with an error.
 */
package com.nordalix.conversations.sdk.repository.facade

import com.nordalix.conversations.sdk.repository.exceptions.RepositoryException

sealed class RelaxedRepositoryResponse<T, E: RepositoryException> {
    data class Success<T, E: RepositoryException>(val items: List<T>) : RelaxedRepositoryResponse<T, E>()
    data class Error<T, E: RepositoryException>(val error: E) : RelaxedRepositoryResponse<T, E>()

    /**
     * Carries both the items obtained and the error met while getting them.
     */
    data class PartialSuccess<T, E: RepositoryException>(val items: List<T>, val error: E) : RelaxedRepositoryResponse<T, E>()
    
}
