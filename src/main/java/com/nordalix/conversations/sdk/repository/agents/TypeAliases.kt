/*
 * Short name for a merge repository over agent lists.
 */
package com.nordalix.conversations.sdk.repository.agents

import com.nordalix.conversations.sdk.repository.MergeRepository

typealias AgentMutationRepository = MergeRepository<List<Agent>>
