package com.nordalix.conversations.sdk.repository.agents

import com.nordalix.conversations.sdk.repository.MergeRepository
import com.nordalix.conversations.sdk.repository.RetrieveRepository

typealias AgentsRepository = RetrieveRepository<RetrieveAgentRequest, Agent>

/**
 * Mutations merge whole lists of agents, not single agents.
 */
typealias AgentMutationRepository = MergeRepository<List<Agent>>
