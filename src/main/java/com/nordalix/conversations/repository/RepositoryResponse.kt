/*
 * Wraps a repository call's outcome as Success with its record, or as an Error subtype carrying a
 * message; successOrError turns a thrown Exception into Generic.
 */
package com.nordalix.conversations.repository

sealed class RepositoryResponse {
    data class Success<R : Any?>(val record: R) : RepositoryResponse()
    sealed class Error(val errorMessage: String) : RepositoryResponse() {
        class Network(errorMessage: String) : Error(errorMessage)
        sealed class Unauthorized(errorMessage: String) : Error(errorMessage) {
            class Permissions : Unauthorized("Insufficient permissions.")
            class AccountExpired : Unauthorized("Account has expired.")
        }
        class InvalidRequest(errorMessage: String) : Error(errorMessage)
        class MalformedResponse(errorMessage: String) : Error(errorMessage)
        class Generic(errorMessage: String) : Error(errorMessage)
    }

    companion object {
        /**
         * Inlined, so the lambda runs in the caller; Throwables that are not Exceptions, such as
         * NullActiveCampaignServiceError, still propagate. An exception without a message falls
         * back to toString, which gives its class name.
         */
        inline fun successOrError(
            function: () -> RepositoryResponse
        ) =
            try {
                function()
            } catch (e: Exception) {
                Error.Generic(e.message ?: e.toString())
            }
    }
}
