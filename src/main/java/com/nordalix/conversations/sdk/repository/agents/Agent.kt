/*
 * Models an agent for the SDK and builds it from either the networking model or a stored database
 * entity, which can be paired with the current user's record. Status comes in as an API enum or as
 * a stored string, and both map onto AgentStatus. A null or unrecognised status becomes UNKNOWN.
 * The reverse mapping back to the API enum accepts only ONLINE and OFFLINE, so UNKNOWN cannot be
 * sent back out.
 */
package com.nordalix.conversations.sdk.repository.agents

import com.nordalix.conversations.repository.agents.AgentEntity
import com.nordalix.conversations.repository.agents.UserMeEntity
import com.nordalix.conversations.repository.networking.model.AgentAttributes
import com.nordalix.conversations.repository.networking.model.Agent as ApiAgent
import com.nordalix.conversations.sdk.repository.extensions.offsetDateTime
import com.nordalix.conversations.sdk.repository.extensions.uuid
import org.threeten.bp.OffsetDateTime
import java.util.UUID

data class Agent(
    val id: UUID,
    val userId: Long,
    val type: String,
    val avatarUrl: String,
    val displayName: String,
    val createdAt: OffsetDateTime,
    val updatedAt: OffsetDateTime,
    val permission: Long? = null,
    val status: AgentStatus? = null
) {
    companion object {
        private const val AGENT_ONLINE = "online"
        private const val AGENT_OFFLINE = "offline"
        /**
         * Builds from the networking model: permission is converted with toLong() and stays null
         * when absent, while status goes through the enum mapper, so a missing status yields
         * UNKNOWN rather than null.
         */
        fun from(apiAgent: ApiAgent): Agent = Agent(
            id = apiAgent.id,
            type = apiAgent.type,
            userId = apiAgent.attributes.userId,
            displayName = apiAgent.attributes.displayName,
            avatarUrl = apiAgent.attributes.avatarUrl,
            createdAt = apiAgent.attributes.createdAt,
            updatedAt = apiAgent.attributes.updatedAt,
            permission = apiAgent.attributes?.permission?.toLong(),
            status = from(apiAgent.attributes?.status)
        )

        /**
         * Builds from a stored row: the string id is parsed through the uuid extension, the stored
         * timestamps go through the offsetDateTime extension, and the status string is matched
         * against the private constants.
         */
        fun from(agentEntity: AgentEntity): Agent = Agent(
            id = agentEntity.id.uuid,
            type = agentEntity.type,
            userId = agentEntity.userId,
            displayName = agentEntity.displayName,
            avatarUrl = agentEntity.avatarUrl,
            createdAt = agentEntity.createdAt.offsetDateTime,
            updatedAt = agentEntity.updatedAt.offsetDateTime,
            permission = agentEntity.permission,
            status = from(agentEntity.status)
        )

        /**
         * Same as the single-entity builder, except that userId is taken from the user record's
         * id, converted with toLong(), instead of from the agent row.
         */
        fun from(agentEntity: AgentEntity, userMeEntity: UserMeEntity): Agent = Agent(
            id = agentEntity.id.uuid,
            type = agentEntity.type,
            userId = userMeEntity.id.toLong(),
            displayName = agentEntity.displayName,
            avatarUrl = agentEntity.avatarUrl,
            createdAt = agentEntity.createdAt.offsetDateTime,
            updatedAt = agentEntity.updatedAt.offsetDateTime,
            permission = agentEntity.permission,
            status = from(agentEntity.status)
        )

        /**
         * Null or any enum value other than ONLINE and OFFLINE falls into else and yields UNKNOWN.
         */
        private fun from(apiAgentStatus: AgentAttributes.StatusEnum?): AgentStatus  = when (apiAgentStatus) {
            AgentAttributes.StatusEnum.ONLINE -> AgentStatus.ONLINE
            AgentAttributes.StatusEnum.OFFLINE -> AgentStatus.OFFLINE
            else -> AgentStatus.UNKNOWN
        }

        /**
         * The match is exact and case-sensitive, so "online" gives ONLINE but "Online" or null
         * gives UNKNOWN.
         */
        private fun from(status: String?): AgentStatus {
            return when (status) {
                AGENT_ONLINE -> AgentStatus.ONLINE
                AGENT_OFFLINE -> AgentStatus.OFFLINE
                else -> AgentStatus.UNKNOWN
            }
        }

        /**
         * UNKNOWN reaches else and throws IllegalStateException, so callers must only pass ONLINE
         * or OFFLINE.
         */
        fun from(agentStatus: AgentStatus): AgentAttributes.StatusEnum = when (agentStatus) {
            AgentStatus.ONLINE -> AgentAttributes.StatusEnum.ONLINE
            AgentStatus.OFFLINE -> AgentAttributes.StatusEnum.OFFLINE
            else -> {
                throw IllegalStateException("Invalid agent Status: $agentStatus")
            }
        }
    }


    /**
     * asString for ONLINE and OFFLINE equals the constants matched by the string mapper, so
     * storing asString and reading it back returns the same status.
     */
    enum class AgentStatus(val asString: String) {
        ONLINE("online"),
        OFFLINE("offline"),
        UNKNOWN("")
    }
}
