/*
 * Repository call result that is either a list of items or a single error, with no partial case.
 */
package com.nordalix.conversations.sdk.repository.facade

import com.nordalix.conversations.sdk.repository.exceptions.RepositoryException

sealed class RepositoryResponse<T, E: RepositoryException> {
    data class Success<T, E: RepositoryException>(val items: List<T>) : RepositoryResponse<T, E>()
    data class Error<T, E: RepositoryException>(val error: E) : RepositoryResponse<T, E>()
}
