/*
 * Holds an agent's type, string id and nested attributes.
 */
package com.nordalix.conversations.sdk.repository.agents

data class AgentResponse(
    val type: String,
    val id: String,
    val attributes: AttributesResponse
)
