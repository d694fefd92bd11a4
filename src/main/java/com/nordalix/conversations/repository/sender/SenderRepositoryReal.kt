/*
 * Resolves a sender request into a list of Sender values. getSender first checks the shared sender
 * cache by sender id. On a miss, getSenderUnCached picks the agent, visitor or bot repository by
 * sender type, converts the first response into senders with the mapper functions, and stores
 * non-empty results back in the cache. Error responses become empty lists, not errors.
 */
package com.nordalix.conversations.repository.sender

import com.nordalix.conversations.repository.data.Sender
import com.nordalix.conversations.repository.data.SenderRequest
import com.nordalix.conversations.repository.mapper.fromAgentToSender
import com.nordalix.conversations.repository.mapper.fromBotToSender
import com.nordalix.conversations.repository.mapper.fromVisitorToSender
import com.nordalix.conversations.sdk.repository.agents.AgentsRepository
import com.nordalix.conversations.sdk.repository.agents.RetrieveAgentRequest
import com.nordalix.conversations.sdk.repository.bots.BotsRepository
import com.nordalix.conversations.sdk.repository.bots.RetrieveBotRequest
import com.nordalix.conversations.sdk.repository.facade.RepositoryResponse
import com.nordalix.conversations.sdk.repository.internal.ConversationsAppCache
import com.nordalix.conversations.sdk.repository.messages.Message
import com.nordalix.conversations.sdk.repository.visitors.RetrieveVisitorRequest
import com.nordalix.conversations.sdk.repository.visitors.VisitorsRepository

import io.reactivex.Single

/**
 * Provide the senders based on [Message.SenderType] and servers internal identification
 */
internal class SenderRepositoryReal(
    private val visitorsRepository: VisitorsRepository,
    private val botsRepository: BotsRepository,
    private val agentsRepository: AgentsRepository,
    conversationsAppCache: ConversationsAppCache
) : SenderRepository {

    // The internal identification to senders
    private val senderCache = conversationsAppCache.senderCache

    /**
     * Each sender type uses its own repository. Any other type yields Single.error with an
     * IllegalArgumentException and makes no lookup.
     */
    private fun getSenderUnCached(senderRequest: SenderRequest) = when (senderRequest.senderType) {

        Message.SenderType.AGENT -> {
            retrieveAgentSender(
                senderRequest
            )
        }

        Message.SenderType.VISITOR -> {
            retrieveVisitorSender(
                senderRequest
            )
        }

        Message.SenderType.BOT -> {
            retrieveBotSender(
                senderRequest
            )
        }

        else -> Single.error(
            IllegalArgumentException(
                "Invalid Sender Type: ${senderRequest.senderType}"
            )
        )
    }.doOnSuccess { senders ->
        senders?.let {
            // Only non-empty results are cached, so an Error response or an empty Success is
            // looked up again on the next getSender call.
            if (senders.isNotEmpty()) {
                senderCache[senderRequest.senderId] = senders
            }
        }
    }

    /**
     * Only the first response from the agents repository is used, through firstOrError; if that
     * stream ends without emitting, the Single fails with NoSuchElementException. A Success maps
     * each item to a Sender, keeping order.
     */
    private fun retrieveAgentSender(senderRequest: SenderRequest) = agentsRepository.retrieve(
        RetrieveAgentRequest.ById(
            senderRequest.senderId
        )
    ).firstOrError().map { retrieve ->
        when (retrieve) {
            is RepositoryResponse.Success -> retrieve.items.map { it.fromAgentToSender() }
            is RepositoryResponse.Error -> {
                // The Single still succeeds here, with an empty list, so a caller cannot tell a
                // failed lookup from an id with no sender.
                emptyList()
            }
        }
    }

    /**
     * Same shape as the agent path, requesting the bot by id and mapping items with
     * fromBotToSender.
     */
    private fun retrieveBotSender(senderRequest: SenderRequest) = botsRepository.retrieve(
        RetrieveBotRequest.ById(senderRequest.senderId)
    ).firstOrError().map { retrieve ->
        when (retrieve) {
            is RepositoryResponse.Success -> retrieve.items.map { it.fromBotToSender() }
            is RepositoryResponse.Error -> {
                emptyList()
            }
        }
    }

    /**
     * Same shape for visitors, except that the request type is VisitorById rather than ById.
     */
    private fun retrieveVisitorSender(senderRequest: SenderRequest) = visitorsRepository.retrieve(
        RetrieveVisitorRequest.VisitorById(senderRequest.senderId)
    ).firstOrError().map { retrieve ->
        when (retrieve) {
            is RepositoryResponse.Success -> retrieve.items.map { it.fromVisitorToSender() }
            is RepositoryResponse.Error -> {
                emptyList()
            }
        }
    }

    override fun getSender(senderRequest: SenderRequest): Single<List<Sender>> {
        // A cache hit is wrapped with Single.just and skips the repositories entirely.
        return senderCache[senderRequest.senderId]?.let { Single.just(it) }
            ?: getSenderUnCached(senderRequest)
    }
}
