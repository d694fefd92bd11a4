/*
 * Defines the authentication contract: password login from a Query, SSO login from an
 * SSOAuthRequest, a login taking no arguments, and logout. The Rx methods report through
 * Single<RepositoryResponse> or Completable, while authenticateSSO suspends and signals failure by
 * throwing.
 */
package com.nordalix.conversations.repository.authentication

import com.nordalix.conversations.repository.RepositoryResponse
import io.reactivex.Completable
import io.reactivex.Single

interface AuthenticationRepository {

    companion object {
        const val ERROR_OBTAINING_LOCAL_USER = "Unable To Obtain Entire LocalUser Instance"
    }

    data class Query (
        val username: String,
        val password: String,
        val account: String,
        val domain: Domain
    )

    data class SSOAuthRequest(
        val apiKey: String,
        val email: String,
        val userName: String,
        val userId: String,
        val account: String,
        val domain: Domain
    )

    data class Record(
        val apiKey: String,
        val username: String,
        val email: String,
        val userId: String,
        val account: String,
        val domain: String
    )

    class NoViewAndReplyAccessException : Exception("User does not have view/reply permissions")

    @Throws(NoViewAndReplyAccessException::class)
    suspend fun authenticateSSO(ssoAuthRequest: SSOAuthRequest)
    fun authenticate(query: Query): Single<RepositoryResponse>
    fun authenticate(): Single<RepositoryResponse>
    fun logout(): Completable
}
