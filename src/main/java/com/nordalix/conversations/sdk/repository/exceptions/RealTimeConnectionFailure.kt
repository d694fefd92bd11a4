/*
 * Repository exception subtype carrying an optional message and cause, both defaulting to null.
 */
package com.nordalix.conversations.sdk.repository.exceptions

class RealTimeConnectionFailure(message: String? = null, cause: Throwable? = null) : RepositoryException(message, cause)
