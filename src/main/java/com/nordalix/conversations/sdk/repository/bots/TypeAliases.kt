/*
 * Short name for a retrieval of one bot by id.
 */
package com.nordalix.conversations.sdk.repository.bots

import com.nordalix.conversations.sdk.repository.RepositoryRetrieval

typealias ByIdRetrieval = RepositoryRetrieval<RetrieveBotRequest.ById, Bot>
