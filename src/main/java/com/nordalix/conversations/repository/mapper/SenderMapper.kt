/*
 * Builds the app's Sender from SDK agents, bots and visitors. Each type string is mapped to a
 * SenderType through toSenderType. isVisitor is true only for visitors.
 */
package com.nordalix.conversations.repository.mapper

import com.nordalix.conversations.repository.data.Sender
import com.nordalix.conversations.repository.data.SenderType
import com.nordalix.conversations.sdk.repository.agents.Agent
import com.nordalix.conversations.sdk.repository.bots.Bot
import com.nordalix.conversations.sdk.repository.visitors.Visitor

internal fun Agent.fromAgentToSender() = Sender(
    senderId = id,
    avatarUrl = avatarUrl,
    senderType = type.toSenderType(),
    isVisitor = false
)

/**
 * The bot's type is converted to a string with asString before the lookup.
 */
internal fun Bot.fromBotToSender() = Sender(
    senderId = id,
    avatarUrl = avatarUrl,
    senderType = type.asString.toSenderType(),
    isVisitor = false
)

internal fun Visitor.fromVisitorToSender() = Sender(
    senderId = id,
    avatarUrl = avatarUrl,
    senderType = VISITOR.toSenderType(),
    isVisitor = true
)

const val VISITOR = "visitors"

/**
 * The match is exact and case-sensitive. For example, "bots" gives Bot, while "Bots" or any other
 * value gives Unknown.
 */
internal fun String.toSenderType() = when (this) {
    VISITOR -> SenderType.Visitor
    "bots" -> SenderType.Bot
    "agents" -> SenderType.Agent
    else -> SenderType.Unknown
}
