package com.nordalix.conversations.sdk.repository.exceptions

/**
 * An exception wrapping Ably event exceptions
 * @property message String? The message of the exception.
 * @property cause Throwable? The cause of the exception.
 */
class AblyEventException(message: String? = null, cause: Throwable? = null) :
    RepositoryException(message, cause)
