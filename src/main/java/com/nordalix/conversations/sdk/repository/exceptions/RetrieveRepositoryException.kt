/*
 * Repository exception subtype whose optional message and cause pass unchanged to the parent.
 */
package com.nordalix.conversations.sdk.repository.exceptions

class RetrieveRepositoryException(message: String? = null, cause: Throwable? = null) : RepositoryException(message, cause)
