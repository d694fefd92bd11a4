package com.nordalix.conversations.sdk.repository.agents

/**
 * Wrapper class encapsulating the response from the get/agent/self endpoint.
 */
data class GetAgentSelfResponse(val data: AgentResponse)
