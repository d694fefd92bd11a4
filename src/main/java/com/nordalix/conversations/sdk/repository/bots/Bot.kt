/*
 * Domain model of a bot, built either from an API Bot model or from a stored BotEntity row. The
 * companion's from overloads copy fields across; the API path maps the type enum through a private
 * helper, while the entity path parses stored strings for the type and both timestamps.
 */
package com.nordalix.conversations.sdk.repository.bots

import com.nordalix.conversations.repository.bots.BotEntity
import com.nordalix.conversations.repository.networking.model.Bot as ModelBot
import com.nordalix.conversations.repository.networking.model.Bot.TypeEnum
import com.nordalix.conversations.sdk.repository.extensions.uuid

import java.util.UUID

import org.threeten.bp.OffsetDateTime

data class Bot(
    val id: UUID,
    val type: BotType,
    /**
     * URL to the bot's avatar
     */
    val avatarUrl: String,
    /**
     * The assigned display name of the bot
     */
    val displayName: String,
    val createdAt: OffsetDateTime,
    val updatedAt: OffsetDateTime
) {
    /**
     * asString holds the lowercase wire form; UNKNOWN covers any API type other than BOTS.
     */
    enum class BotType(val asString: String) {
        BOTS("bots"),
        UNKNOWN("")
    }

    companion object {
        private const val BOT_TYPE_BOT = "bots"

        fun from(apiBot: ModelBot): Bot {
            val id = apiBot.id
            val type = from(apiBot.type)
            val avatarUrl = apiBot.attributes.avatarUrl
            val displayName = apiBot.attributes.displayName
            val createdAt = apiBot.attributes.createdAt
            val updatedAt = apiBot.attributes.updatedAt

            return Bot(
                id,
                type,
                avatarUrl,
                displayName,
                createdAt,
                updatedAt
            )
        }

        fun from(botEntity: BotEntity): Bot {
            val uuid = botEntity.id.uuid
            // valueOf matches the enum constant name (e.g. "BOTS", not asString "bots") and throws
            // IllegalArgumentException for any other text.
            val type = BotType.valueOf(botEntity.type)
            val avatarUrl = botEntity.avatarUrl
            val displayName = botEntity.displayName
            // Timestamps are stored as text and parsed here; text not in ISO offset date-time form
            // makes parse throw.
            val createdAt = OffsetDateTime.parse(botEntity.createdAt)
            val updatedAt = OffsetDateTime.parse(botEntity.updatedAt)

            return Bot(
                uuid,
                type,
                avatarUrl,
                displayName,
                createdAt,
                updatedAt
            )
        }

        private fun from(apiBotType: TypeEnum): BotType {
            return when (apiBotType) {
                TypeEnum.BOTS -> BotType.BOTS
                else -> BotType.UNKNOWN
            }
        }
    }
}
