/*
 * Holds one agent row as fields and overrides toString to print each field on its own line.
 */
package com.nordalix.conversations.repository.agents

data class AgentEntity(
    val id: String,
    val userId: Long,
    val type: String,
    val avatarUrl: String,
    val displayName: String,
    val createdAt: String,
    val updatedAt: String,
    val permission: Long?,
    val status: String?,
) {
    override fun toString(): String {
        // trimMargin strips each line up to and including its leading '|', so output starts at
        // 'AgentEntity ['; a null permission or status prints as 'null'.
        return """
  |AgentEntity [
  |  id: $id
  |  userId: $userId
  |  type: $type
  |  avatarUrl: $avatarUrl
  |  displayName: $displayName
  |  createdAt: $createdAt
  |  updatedAt: $updatedAt
  |  permission: $permission
  |  status: $status
  |]
  """.trimMargin()
    }
}
