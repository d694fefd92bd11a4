/*
 * Repository exception subtype that requires a message and carries no cause.
 */
package com.nordalix.conversations.sdk.repository.exceptions

class RepositoryWriteException(message: String) : RepositoryException(message)
