/*
 * Turns the JSON text returned by the SSO web view into a typed result. Parsing runs on the
 * injected dispatcher through a Moshi adapter for SsoWebViewResponse. A recognised error code maps
 * to its own error object, any other non-empty code maps to UnknownHttpError, and an empty code
 * maps to Success with the account fields. Parse failures reported as IOException come back as
 * Response.Error instead of being thrown.
 */
package com.nordalix.conversations.domain.usecase.sso

import com.nordalix.conversations.Constants
import com.nordalix.conversations.dataaccess.service.SsoWebViewResponse
import com.nordalix.conversations.domain.usecase.CoRequestResponseUseCase
import com.squareup.moshi.Moshi
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class ProcessWebViewResponse(
    private val moshi: Moshi,
    private val ioDispatcher: CoroutineDispatcher,
) : CoRequestResponseUseCase<String, ProcessWebViewResponse.Response> {

    sealed class Response {
        data class Success(
            val apiKey: String,
            val email: String,
            val userName: String,
            val userId: Long,
        ) : Response()

        object InvalidCredentialsError : Response()
        object ExpiredAccountError : Response()
        object UnknownHttpError : Response()
        object InvalidAccountNameError : Response()
        data class Error(val error: Exception) : Response()
    }

    override suspend fun execute(request: String): Response = withContext(ioDispatcher) {
        return@withContext try {
            // Malformed JSON raises an IOException subclass, which is caught below, while a JSON
            // null makes !! throw a NullPointerException, which is not caught here.
            val response = moshi.adapter(SsoWebViewResponse::class.java).fromJson(request)!!
            when (response.errCode) {
                // errCode is text, so each numeric code is compared as its decimal string.
                Constants.HttpErrorCodes.INVALID_REQUEST.code.toString() -> Response.InvalidCredentialsError
                Constants.HttpErrorCodes.EXPIRED_ACCOUNT.code.toString() -> Response.ExpiredAccountError
                Constants.HttpErrorCodes.INTERNAL_SERVER_ERROR.code.toString() -> Response.InvalidAccountNameError
                else -> if (response.errCode.isNotEmpty()) {
                    Response.UnknownHttpError
                } else {
                    return@withContext Response.Success(
                        apiKey = response.apiKey,
                        email = response.email,
                        userName = response.username,
                        userId = response.userID.toLong(),
                    )
                }
            }
        } catch (ioException: IOException) {
            Response.Error(ioException)
        }
    }
}
