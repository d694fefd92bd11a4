/*
 * Error that marks a failed download of message content for a conversation summary.
 */
package com.nordalix.conversations.sdk.repository.conversations.summary

import com.nordalix.conversations.sdk.repository.exceptions.RetrieveRepositoryException

internal class MessageDownloadException :
    Throwable("An exception occurred downloading message content for a conversation") {
    companion object {
        /**
         * Creates a new cause instance on each call.
         */
        fun asRepositoryException() = RetrieveRepositoryException(cause = MessageDownloadException())
    }
}
