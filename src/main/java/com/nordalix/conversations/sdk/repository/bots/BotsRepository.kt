/*
 * Routes bot retrieve requests by kind; only by-id lookups exist.
 */
package com.nordalix.conversations.sdk.repository.bots

import com.nordalix.conversations.sdk.repository.RetrieveRepository
import com.nordalix.conversations.sdk.repository.exceptions.RetrieveRepositoryException
import com.nordalix.conversations.sdk.repository.facade.RepositoryResponse

import io.reactivex.Flowable

class BotsRepository(private val botByIdRetrieval: BotByIdRetrieval) : RetrieveRepository<RetrieveBotRequest, Bot> {
    override fun retrieve(request: RetrieveBotRequest): Flowable<RepositoryResponse<Bot, RetrieveRepositoryException>> {
        // This when is an exhaustive expression over the sealed type, so a new subtype won't
        // compile until it gets a branch.
        return when (request) {
            is RetrieveBotRequest.ById -> botByIdRetrieval.retrieve(request)
        }
    }
}
