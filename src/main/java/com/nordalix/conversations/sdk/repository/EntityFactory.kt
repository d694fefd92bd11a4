/*
 * Converts network models (agent, bot, connection, visitor, conversation) and SDK message models
 * into repository entity objects, with one overload of from per source type. Identifiers and
 * timestamps become strings through toString, and nested attributes and relationships are
 * flattened into the entity's own fields. Message parts are converted one part at a time. Form
 * options take the owning message id and a position from the caller, since the option itself
 * carries neither.
 */
package com.nordalix.conversations.sdk.repository

import com.nordalix.conversations.repository.agents.AgentEntity
import com.nordalix.conversations.repository.bots.BotEntity
import com.nordalix.conversations.repository.connections.ConnectionEntity
import com.nordalix.conversations.repository.conversations.ConversationEntity
import com.nordalix.conversations.repository.messages.FormOptionEntity
import com.nordalix.conversations.repository.messages.MessageEntity
import com.nordalix.conversations.repository.messages.MessagePartConversationUpdateEntity
import com.nordalix.conversations.repository.messages.MessagePartFormEntity
import com.nordalix.conversations.repository.messages.MessagePartMediaEntity
import com.nordalix.conversations.repository.messages.MessagePartQuestionEntity
import com.nordalix.conversations.repository.messages.MessagePartSubjectEntity
import com.nordalix.conversations.repository.messages.MessagePartTextEntity
import com.nordalix.conversations.repository.networking.model.Agent
import com.nordalix.conversations.repository.networking.model.Bot
import com.nordalix.conversations.repository.networking.model.Connection
import com.nordalix.conversations.repository.networking.model.Conversation
import com.nordalix.conversations.repository.networking.model.Visitor
import com.nordalix.conversations.repository.visitors.VisitorEntity
import com.nordalix.conversations.sdk.repository.agents.AgentResponse
import com.nordalix.conversations.sdk.repository.agents.GetAgentSelfResponse
import com.nordalix.conversations.sdk.repository.extensions.lastSeenAt
import com.nordalix.conversations.sdk.repository.extensions.presenceStatusCode
import com.nordalix.conversations.sdk.repository.messages.Message
import com.nordalix.conversations.sdk.repository.messages.MessagePart
import java.util.UUID

/**
 * Holds no state: each overload builds a new entity from its arguments alone, and the form
 * overload also draws a random UUID.
 */
object EntityFactory {

    /**
     * with(apiAgent.data) makes id and type come from data and everything else from
     * data.attributes. user_id and permission pass through with no conversion, unlike the Agent
     * overload below.
     */
    fun from(apiAgent: GetAgentSelfResponse) = with(apiAgent.data) {
        AgentEntity(
            id = id,
            userId = attributes.user_id,
            type = type,
            avatarUrl = attributes.avatar_url,
            displayName = attributes.display_name,
            createdAt = attributes.created_at.toString(),
            updatedAt = attributes.updated_at.toString(),
            permission = attributes.permission,
            status = attributes.status
        )
    }

    /**
     * Same mapping as the self-response overload, but the fields sit directly on the AgentResponse
     * rather than under data.
     */
    fun from(agentResponse: AgentResponse) = AgentEntity(
        id = agentResponse.id,
        userId = agentResponse.attributes.user_id,
        type = agentResponse.type,
        avatarUrl = agentResponse.attributes.avatar_url,
        displayName = agentResponse.attributes.display_name,
        createdAt = agentResponse.attributes.created_at.toString(),
        updatedAt = agentResponse.attributes.updated_at.toString(),
        permission = agentResponse.attributes.permission,
        status = agentResponse.attributes.status
    )

    /**
     * The id becomes a string and userId a Long. Permission and status are read through safe
     * calls, so a null value leaves the entity field null. Status is stored as its value, not as
     * the object itself.
     */
    fun from(apiAgent: Agent) = AgentEntity(
        id = apiAgent.id.toString(),
        userId = apiAgent.attributes.userId.toLong(),
        type = apiAgent.type,
        avatarUrl = apiAgent.attributes.avatarUrl,
        displayName = apiAgent.attributes.displayName,
        createdAt = apiAgent.attributes.createdAt.toString(),
        updatedAt = apiAgent.attributes.updatedAt.toString(),
        permission = apiAgent.attributes?.permission?.toLong(),
        status = apiAgent.attributes?.status?.value
    )

    /**
     * The bot type is stored by its name property.
     */
    fun from(apiBot: Bot) = BotEntity(
        id = apiBot.id.toString(),
        type = apiBot.type.name,
        avatarUrl = apiBot.attributes.avatarUrl,
        displayName = apiBot.attributes.displayName,
        createdAt = apiBot.attributes.createdAt.toString(),
        updatedAt = apiBot.attributes.updatedAt.toString()
    )

    fun from(apiConnection: Connection) = ConnectionEntity(
        id = apiConnection.id.toString(),
        channel = apiConnection.attributes.channel,
        status = apiConnection.attributes.status
    )

    /**
     * Avatar, email and phone fall back to an empty string when null. displayName is copied as is,
     * and also into name with the same empty-string fallback. Presence status and lastSeenAt are
     * computed from the visitor's channels by the presenceStatusCode and lastSeenAt extension
     * properties.
     */
    fun from(apiVisitor: Visitor) = VisitorEntity(
        id = apiVisitor.id.toString(),
        avatarUrl = apiVisitor.attributes?.avatarUrl ?: "",
        displayName = apiVisitor.attributes.displayName,
        name = apiVisitor.attributes?.displayName ?: "",
        email = apiVisitor.attributes?.email ?: "",
        phone = apiVisitor.attributes?.phone ?: "",
        presenceStatus = apiVisitor.attributes.channels.presenceStatusCode,
        lastSeenAt = apiVisitor.attributes.channels.lastSeenAt
    )

    /**
     * The raw status is normalised through the SDK Conversation.Status.from and stored as its
     * asString text. lastMessageId becomes an empty string when the relationship gives no id, and
     * the agent unread count is narrowed to Int. Only the first connection's id is kept, and
     * assignee stays null when there is no assignee id.
     */
    fun from(apiConversation: Conversation) = ConversationEntity(
        id = apiConversation.id.toString(),
        visitorId = apiConversation.relationships.visitor.data.id.toString(),
        status = com.nordalix.conversations.sdk.repository.conversations.Conversation.Status
            .from(apiConversation.attributes.status).asString,
        lastMessageId = apiConversation.relationships?.lastMessage?.data?.id?.toString() ?: "",
        unreadCount = apiConversation.attributes.agentUnreadCount.toInt(),
        createdAt = apiConversation.attributes.createdAt.toString(),
        lastMessageUpdatedAt = apiConversation.attributes.lastMessageUpdatedAt.toString(),
        connectionId = apiConversation.relationships.connections.data.firstOrNull()?.id.toString(),
        assignee = apiConversation.relationships?.assignee?.data?.id?.toString()
    )

    /**
     * Stores every id and timestamp as a string and the sender type as its asString text. Message
     * parts are not included here; the overloads below convert them separately.
     */
    fun from(message: Message) = MessageEntity(
        id = message.id.toString(),
        conversationId = message.conversationId.toString(),
        senderId = message.senderId.toString(),
        senderType = message.senderType.asString,
        sourceChannel = message.sourceChannel,
        destinationChannel = message.destinationChannel,
        createdAt = message.createdAt.toString(),
        updatedAt = message.updatedAt.toString(),
        position = message.position
    )

    fun from(messagePartText: MessagePart.Text) = MessagePartTextEntity(
        messageId = messagePartText.messageId.toString(),
        text = messagePartText.text,
        html = messagePartText.html
    )

    fun from(messagePartSubject: MessagePart.Subject) = MessagePartSubjectEntity(
        messageId = messagePartSubject.messageId.toString(),
        text = messagePartSubject.text
    )

    /**
     * Only the message id is copied, and the entity id is a fresh random UUID, so converting the
     * same form twice gives two different ids. Option rows are not built here but by the
     * FormOption overload.
     */
    fun from(messagePartForm: MessagePart.Form) = MessagePartFormEntity(
        messageId = messagePartForm.messageId.toString(),
        id = UUID.randomUUID().toString()
    )

    /**
     * The option keeps its own id, while messageId and position come from the caller. The position
     * is stored with each option so they can be ordered when read back.
     */
    fun from(formOption: MessagePart.FormOption, messageId: UUID, position: Long) = FormOptionEntity(
        messageId = messageId.toString(),
        id = formOption.id,
        type = formOption.type,
        label = formOption.label,
        response = formOption.response,
        position = position
    )

    fun from(messagePartMedia: MessagePart.Media) = MessagePartMediaEntity(
        messageId = messagePartMedia.messageId.toString(),
        url = messagePartMedia.url,
        type = messagePartMedia.type,
        mimeType = messagePartMedia.mimeType
    )

    fun from(messagePartQuestion: MessagePart.Question) = MessagePartQuestionEntity(
        messageId = messagePartQuestion.messageId.toString(),
        question = messagePartQuestion.question,
        fieldTitle = messagePartQuestion.fieldTitle,
        response = messagePartQuestion.response
    )

    /**
     * The part's field property goes into the entity's field_ parameter; reason and both values
     * are copied unchanged.
     */
    fun from(messagePartConversationUpdate: MessagePart.ConversationUpdate) = MessagePartConversationUpdateEntity(
        messageId = messagePartConversationUpdate.messageId.toString(),
        field_ = messagePartConversationUpdate.field,
        reason = messagePartConversationUpdate.reason,
        currentValue = messagePartConversationUpdate.currentValue,
        previousValue = messagePartConversationUpdate.previousValue
    )
}
