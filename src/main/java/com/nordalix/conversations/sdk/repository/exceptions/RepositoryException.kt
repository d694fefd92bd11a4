package com.nordalix.conversations.sdk.repository.exceptions

/**
 * Generic repository exception.
 */
abstract class RepositoryException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
