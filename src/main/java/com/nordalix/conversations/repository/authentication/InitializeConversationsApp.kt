/*
 * Initializes the app for the stored local user. It checks that the API key, account name and
 * domain are present, points the API service at the account's address, then starts the realtime
 * connection and the lookup of the current agent together. The returned Completable finishes only
 * when both finish, and fails if either fails or if any stored value is null.
 */
package com.nordalix.conversations.repository.authentication

import com.nordalix.conversations.domain.usecase.CompletableUseCase
import com.nordalix.conversations.domain.usecase.EmptyRequest
import com.nordalix.conversations.repository.internal.LocalUser
import com.nordalix.conversations.sdk.repository.ably.AblyRepository
import com.nordalix.conversations.sdk.repository.agents.AgentsRepository
import com.nordalix.conversations.sdk.repository.agents.RetrieveAgentRequest
import com.nordalix.conversations.sdk.repository.exceptions.RetrieveAgentMyselfException
import com.nordalix.conversations.sdk.repository.facade.RepositoryResponse
import com.nordalix.conversations.sdk.repository.networking.ConversationsApiService
import com.nordalix.conversations.telemetry.Telemetry

import io.reactivex.Completable

class InitializeConversationsApp internal constructor(
    private val localUser: LocalUser,
    private val conversationsApiService: ConversationsApiService,
    private val agentsRepository: AgentsRepository,
    private val ablyRepository: AblyRepository,
    private val telemetry: Telemetry
) : CompletableUseCase<EmptyRequest> {

    override fun execute(request: EmptyRequest): Completable {
        val apiKey = localUser.apiKey
        val accountName = localUser.accountName
        val domain = localUser.domain
        return if (apiKey != null && accountName != null && domain != null) {
            val completeDomain = "https://$accountName.$domain"
            // Runs as soon as execute is called, before anything subscribes to the result.
            conversationsApiService.setApiKeyAndDomain(apiKey, completeDomain)
            Completable.merge(listOf(ablyRepository.initialize(), getAgentMyself()))
        } else {
            Completable.error(IllegalArgumentException("apiKey and domain must not be null"))
        }
    }

    /**
     * An error response is sent to telemetry and becomes a stream error. The first emission
     * decides the result, and an empty stream fails.
     */
    private fun getAgentMyself(): Completable =
        agentsRepository
            .retrieve(RetrieveAgentRequest.Self)
            .map { response ->
                if (response is RepositoryResponse.Error) {
                    @Suppress("ThrowableNotThrown")
                    val exception = response.error.cause ?: RetrieveAgentMyselfException()

                    telemetry.recordNonFatalException(exception)

                    throw exception
                }
            }
            .firstOrError()
            .ignoreElement()
}
