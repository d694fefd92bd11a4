package com.nordalix.conversations.sdk.repository.exceptions

/**
 * Exception thrown when an erroneous operation occurs creating an object
 * in the repository.
 *
 * @property message String? The reason for the exception
 * @property cause Throwable? The underlying throwable that caused the error.
 */
class CreateRepositoryException(message: String? = null, cause: Throwable? = null) :
    RepositoryException(message, cause)
