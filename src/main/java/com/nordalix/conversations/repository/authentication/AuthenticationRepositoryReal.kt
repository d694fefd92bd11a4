/*
 * Signs a user in, either with credentials sent to a hosted login endpoint or by restoring the
 * session already stored in LocalUser, then checks that the user has view-and-reply conversation
 * permission before initializing the app. The credential path builds a JSON POST, runs it blocking
 * through NetworkRequest, and parses the body into a Record written to LocalUser.
 * mapHostedResponseToRepoResponse then reads that stored user id to fetch permissions, so
 * persisting must happen before the check. Each outcome is recorded on a telemetry trace. Failures
 * lead to logout, which deinitializes the app and wipes LocalUser and the shared preferences,
 * while success runs initializeApp.
 */
package com.nordalix.conversations.repository.authentication

import android.content.SharedPreferences
import com.nordalix.conversations.Constants.HttpErrorCodes
import com.nordalix.conversations.domain.usecase.EmptyRequest
import com.nordalix.conversations.extension.friendlyName
import com.nordalix.conversations.repository.RepositoryResponse
import com.nordalix.conversations.repository.authentication.AuthenticationRepository.NoViewAndReplyAccessException
import com.nordalix.conversations.repository.authentication.AuthenticationRepository.Query
import com.nordalix.conversations.repository.authentication.AuthenticationRepository.Record
import com.nordalix.conversations.repository.authentication.AuthenticationRepository.SSOAuthRequest
import com.nordalix.conversations.repository.RepositoryResponse.Error.MalformedResponse
import com.nordalix.conversations.repository.internal.EnvironmentType
import com.nordalix.conversations.repository.internal.LocalUser
import com.nordalix.conversations.repository.internal.NetworkRequest
import com.nordalix.conversations.repository.internal.users.ConversationPermissions
import com.nordalix.conversations.repository.internal.users.GetUserConversationsPermission
import com.nordalix.conversations.telemetry.Telemetry
import com.google.firebase.perf.metrics.Trace
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.HttpException

internal class AuthenticationRepositoryReal(
    private val moshi: Moshi,
    internal val networkRequest: NetworkRequest,
    private val localUser: LocalUser,
    private val initializeConversationsApp: InitializeConversationsApp,
    private val deinitializeConversationsApp: DeinitializeConversationsApp,
    private val getUserConversationsPermission: GetUserConversationsPermission,
    private val telemetry: Telemetry,
    private val sharedPreferences: SharedPreferences,
) : AuthenticationRepository {

    override fun authenticate(query: Query): Single<RepositoryResponse> = Single.fromCallable {
        // The Testing domain skips the network, the trace and the permission check: it stores a
        // fixed placeholder record and still reaches initializeApp through the flatMap.
        if (query.domain == Domain.Testing()) return@fromCallable createTestingResponse(query)
        val trace = telemetry.startTrace("AuthenticationRepositoryReal#authenticate")
        trace.putAttribute("withParameters", "true")
        val result =
            RepositoryResponse.successOrError {
                val request = createAuthenticationRequest(query)
                val repoResponse =
                    createHostedRepositoryResponse(runBlocking { networkRequest.execute(request) }, query)
                mapHostedResponseToRepoResponse(repoResponse)
            }
        // Any non-success, including a failed permission check, logs out synchronously, so the
        // credentials stored while parsing the response do not outlive the failed attempt.
        if (result !is RepositoryResponse.Success<*>) logout().blockingAwait()
        includeResponseInTrace(trace, result)
        telemetry.endTrace(trace)
        result
    }.flatMap(::initializeApp)

    @Throws(NoViewAndReplyAccessException::class)
    override suspend fun authenticateSSO(ssoAuthRequest: SSOAuthRequest) {
        // The record is stored before the permission lookup because the lookup and later calls
        // rely on LocalUser. toLong throws NumberFormatException when userId is not numeric.
        persistAuthenticationRecord(
            Record(
                ssoAuthRequest.apiKey,
                ssoAuthRequest.userName,
                ssoAuthRequest.email,
                ssoAuthRequest.userId,
                ssoAuthRequest.account,
                ssoAuthRequest.domain.value
            )
        )
        val permission = getUserConversationsPermission.execute(ssoAuthRequest.userId.toLong()).blockingGet()
        if (permission != ConversationPermissions.ViewAndReply)
            throw NoViewAndReplyAccessException()
        // Both blocking calls hold the coroutine's thread until they finish.
        initializeConversationsApp.execute(EmptyRequest()).blockingAwait()
    }

    /**
     * Restores a session from fields already in LocalUser. A missing field makes a !! throw
     * NullPointerException, which becomes InvalidRequest. A non-success then logs out and still
     * emits that original error.
     */
    override fun authenticate(): Single<RepositoryResponse> = Single.fromCallable {
        val trace = telemetry.startTrace("AuthenticationRepositoryReal#authenticate")
        trace.putAttribute("withParameters", "false")
        val result = RepositoryResponse.successOrError {
            try {
                mapHostedResponseToRepoResponse(createLocalUserRepositoryResponse())
            } catch (ex: NullPointerException) {
                RepositoryResponse.Error.InvalidRequest("Unable To Obtain Entire LocalUser Instance")
            }
        }
        includeResponseInTrace(trace, result)
        telemetry.endTrace(trace)
        result
    }.flatMap { result ->
        if (result is RepositoryResponse.Success<*>) initializeApp(result)
        else logout().toSingle { result }
    }

    override fun logout(): Completable =
        deinitializeConversationsApp.execute(EmptyRequest()).andThen(deleteLocalUser()).also {
            sharedPreferences.edit().clear().apply()
        }

    @JsonClass(generateAdapter = true)
    data class AuthenticationRequest(val username: String, val password: String, val account: String)

    @JsonClass(generateAdapter = true)
    data class AuthenticationResponse(val api_key: String, val username: String, val email: String, val userID: String)

    internal fun createAuthenticationRequest(query: Query): Request {
        val requestAdapter: JsonAdapter<AuthenticationRequest> = moshi.adapter(AuthenticationRequest::class.java)

        /**
         * Staging builds a per-account host, and every other domain uses the fixed production URL.
         * The account sent in the body is account plus domain value, so account "acme" with domain
         * value "x" becomes "acme.x".
         */
        val url = if (query.domain == Domain.Staging())
            generateStagingURL(query.account)
        else
            PRODUCTION_AUTH_URL

        return Request.Builder().url(url)
            .post(
                RequestBody.create(
                    "application/json; charset=utf-8".toMediaTypeOrNull(),
                    requestAdapter.toJson(
                        AuthenticationRequest(
                            query.username,
                            query.password,
                            "${query.account}.${query.domain.value}"
                        )
                    )
                )
            )
            .build()
    }

    internal fun createHostedRepositoryResponse(response: Response, query: Query): RepositoryResponse {
        // On success the body is not closed here; reading it with string() in
        // createSuccessfulRepositoryResponse consumes and closes it.
        if (response.isSuccessful) {
            val responseBody =
                response.body ?: return MalformedResponse("Response Body Was Empty")
            return try {
                createSuccessfulRepositoryResponse(responseBody, query)
            } catch (parseException: IOException) {
                MalformedResponse(parseException.message ?: parseException.toString())
            }
        }
        // Non-success responses are closed before their code is mapped, because their body is
        // never read.
        response.close()
        // INVALID_REQUEST maps to InvalidRequest and NetworkRequest's network-error code maps to
        // Network. Every other code becomes Generic, carrying the HTTP status message.
        return when (response.code) {
            HttpErrorCodes.INVALID_REQUEST.code -> RepositoryResponse.Error.InvalidRequest(response.message)
            NetworkRequest.RESPONSE_CODE_NETWORK_ERROR -> RepositoryResponse.Error.Network(response.message)
            else -> RepositoryResponse.Error.Generic(response.message)
        }
    }

    /**
     * Any null field throws NullPointerException from !!, which the parameterless authenticate
     * catches.
     */
    internal fun createLocalUserRepositoryResponse(): RepositoryResponse =
        RepositoryResponse.Success(
            Record(
                localUser.apiKey!!,
                localUser.username!!,
                localUser.email!!,
                localUser.userId!!,
                localUser.accountName!!,
                localUser.domain!!
            )
        )

    private fun createSuccessfulRepositoryResponse(responseBody: ResponseBody, query: Query): RepositoryResponse {
        val responseAdapter: JsonAdapter<AuthenticationResponse> = moshi.adapter(AuthenticationResponse::class.java)
        // fromJson returns null when the body is a JSON null, and that case becomes
        // MalformedResponse. IOExceptions from reading or parsing propagate to
        // createHostedRepositoryResponse.
        val response = responseAdapter.fromJson(responseBody.string())
            ?: return MalformedResponse("Unable To Parse Body")
        // The key, name, email and id come from the server, while account and domain come from the
        // query.
        val record = Record(
            response.api_key,
            response.username,
            response.email,
            response.userID,
            query.account,
            query.domain.value
        )
        persistAuthenticationRecord(record)
        return RepositoryResponse.Success(record)
    }

    /**
     * Builds a fixed placeholder record without any network call, so the Testing domain can
     * proceed as a signed-in user.
     */
    private fun createTestingResponse(query: Query): RepositoryResponse {
        val record = Record(
            "null",
            "null",
            "",
            "null",
            query.account,
            query.domain.value
        )
        persistAuthenticationRecord(record)
        return RepositoryResponse.Success(record)
    }

    private fun deleteLocalUser(): Completable =
        Completable.fromCallable {
            // Nulls all nine fields that persistAuthenticationRecord writes, leaving no identity,
            // environment or sync markers behind.
            localUser.apply {
                apiKey = null
                username = null
                email = null
                userId = null
                accountName = null
                domain = null
                environmentType = null
                assignedConversationLastSync = null
                unassignedConversationLastSync = null
            }
        }

    private fun handleHttpException(httpException: HttpException?): RepositoryResponse {
        // Only the expired-account code becomes AccountExpired; any other HttpException is
        // rethrown to the caller.
        if (httpException?.code() != HttpErrorCodes.EXPIRED_ACCOUNT.code) throw httpException!!
        return RepositoryResponse.Error.Unauthorized.AccountExpired()
    }

    private fun includeResponseInTrace(trace: Trace, response: RepositoryResponse) {
        // The same "Type: response" text goes both to the telemetry log and to the trace's
        // response attribute.
        val responseType = response.javaClass.friendlyName
        val messageToRecord = "$responseType: $response"
        telemetry.recordInfo(messageToRecord)
        trace.putAttribute("response", "$responseType: $response")
    }

    private fun initializeApp(authResponse: RepositoryResponse): Single<RepositoryResponse> =
        if (authResponse is RepositoryResponse.Success<*>) initializeConversationsApp.execute(EmptyRequest())
            .andThen(Single.just(RepositoryResponse.Success(Any()) as RepositoryResponse))
            .onErrorReturn { RepositoryResponse.Error.Generic("Issue initializing app") }
        else Single.just(authResponse)

    internal fun mapHostedResponseToRepoResponse(hostedResponse: RepositoryResponse): RepositoryResponse {
        // Non-success results pass through. Success is confirmed only if permissions are
        // ViewAndReply.
        if (hostedResponse !is RepositoryResponse.Success<*>) return hostedResponse
        // if response successful proceed to verify the users conversations permission
        val userId = localUser.userId ?: return RepositoryResponse.Error.Generic("No User Exists")
        try {
            val permissions = getUserConversationsPermission.execute(userId.toLong()).blockingGet()
            if (permissions == ConversationPermissions.ViewAndReply) {
                return RepositoryResponse.Success(Any())
            }
        } catch (compositeException: CompositeException) {
            // When Rx bundles several errors, the first HttpException among them decides the
            // result. If there is none, the composite itself is rethrown.
            return handleHttpException(
                compositeException.exceptions.firstOrNull { it is HttpException } as? HttpException
                    ?: throw compositeException
            )
        } catch (httpException: HttpException) {
            return handleHttpException(httpException)
        }
        // Reached when the lookup succeeds with any permission other than ViewAndReply.
        return RepositoryResponse.Error.Unauthorized.Permissions()
    }

    private fun persistAuthenticationRecord(record: Record) {
        localUser.accountName = record.account
        localUser.apiKey = record.apiKey
        localUser.domain = record.domain
        localUser.email = record.email
        localUser.userId = record.userId
        localUser.username = record.username
        // The environment is STAGING only when the domain equals STAGING_DOMAIN exactly, and
        // PRODUCTION for every other value.
        localUser.environmentType =
            if (record.domain == STAGING_DOMAIN) EnvironmentType.STAGING else EnvironmentType.PRODUCTION
        // Sync markers are cleared so a new sign-in starts without the previous session's sync
        // times.
        localUser.assignedConversationLastSync = null
        localUser.unassignedConversationLastSync = null
    }

    companion object {
        const val STAGING_DOMAIN = "preprod.example"

        fun generateStagingURL(account: String): String = "https://$account.$STAGING_DOMAIN$AUTHENTICATION_PATH"

        private const val AUTHENTICATION_PATH = "/auth/mobile/legacy"

        private const val PRODUCTION_AUTH_URL =
            "https://login.example$AUTHENTICATION_PATH"
    }
}
