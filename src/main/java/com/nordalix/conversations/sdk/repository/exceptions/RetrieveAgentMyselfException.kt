/*
 * Plain Exception, not a RepositoryException, always carrying the same fixed message.
 */
package com.nordalix.conversations.sdk.repository.exceptions

class RetrieveAgentMyselfException : Exception("Could not retrieve agent myself record")
