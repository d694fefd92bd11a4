package com.nordalix.conversations.sdk.repository.exceptions

/**
 * The SDK has not been initialized.
 */
class SdkNotInitializedException(message: String? = null, cause: Throwable? = null) : RepositoryException(message, cause)
