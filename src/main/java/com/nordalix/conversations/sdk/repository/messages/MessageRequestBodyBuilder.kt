/*
 * Assembles the body of an API request that creates a message, with one builder per destination:
 * site chat, email and Facebook. Each builder wraps the request's text in parts and passes them to
 * messageRequestBody. That method builds the nested message object: an id, links to the
 * conversation and to the sending agent, and attributes that name the source and destination
 * channels. The part and relationship helpers are public and can also be called on their own.
 */
package com.nordalix.conversations.sdk.repository.messages

import com.nordalix.conversations.repository.networking.model.ConversationRelationshipsVisitorData
import com.nordalix.conversations.repository.networking.model.MessageAttributes
import com.nordalix.conversations.repository.networking.model.MessageAttributesParts
import com.nordalix.conversations.repository.networking.model.MessagePartSubject
import com.nordalix.conversations.repository.networking.model.MessagePartText
import com.nordalix.conversations.repository.networking.model.MessageRelationships
import com.nordalix.conversations.repository.networking.model.MessageRelationshipsConversation
import com.nordalix.conversations.repository.networking.model.MessageRelationshipsConversationData
import com.nordalix.conversations.repository.networking.model.MessageRelationshipsSender
import com.nordalix.conversations.repository.networking.model.MessageRequestBody
import java.util.UUID

/**
 * Helper object containing methods for building
 * API create message request body classes.
 */
internal object MessageRequestBodyBuilder {

  /**
   * Resource type names written into the type fields of the message, of its conversation link and
   * of its sender link.
   */
  const val MESSAGES_TYPE = "messages"
  const val CONVERSATIONS_TYPE = "conversations"
  const val AGENTS_TYPE = "agents"

  /**
   * Channel names used in message attributes; each send builder picks one as the destination,
   * while messageRequestBody always uses INBOX_CHANNEL as the source.
   */
  const val FACEBOOK_CHANNEL = "facebook"
  const val SITE_CHANNEL = "site"
  const val EMAIL_CHANNEL = "email"
  const val INBOX_CHANNEL = "inbox"

  /**
   * Unless messageId is given, each call draws a fresh random id, so two calls with the same
   * request give bodies with different ids.
   */
  fun chatMessage(
    request: CreateMessageRequest.SendChat,
    agentId: UUID,
    messageId: UUID = UUID.randomUUID()
  ): MessageRequestBody {
    return messageRequestBody(
      messageId = messageId,
      conversationId = request.conversationId,
      agentId = agentId,
      destinationChannel = SITE_CHANNEL,
      parts = listOf(textMessagePart(request.messageText))
    )
  }

  /**
   * Parts are ordered subject first, then text: subject "Hi" with text "Hello" gives [SUBJECT
   * "Hi", TEXT "Hello"].
   */
  fun emailMessage(
    request: CreateMessageRequest.SendEmail,
    agentId: UUID,
    messageId: UUID = UUID.randomUUID()
  ): MessageRequestBody {
    return messageRequestBody(
      messageId = messageId,
      conversationId = request.conversationId,
      agentId = agentId,
      destinationChannel = EMAIL_CHANNEL,
      parts = listOf(
        subjectMessagePart(request.subject),
        textMessagePart(request.messageText)
      )
    )
  }

  fun facebookMessage(
    request: CreateMessageRequest.SendFacebookMessage,
    agentId: UUID,
    messageId: UUID = UUID.randomUUID()
  ): MessageRequestBody {
    return messageRequestBody(
      messageId = messageId,
      conversationId = request.conversationId,
      agentId = agentId,
      destinationChannel = FACEBOOK_CHANNEL,
      parts = listOf(textMessagePart(request.messageText))
    )
  }

  fun messageAttributes(
    sourceChannel: String,
    destinationChannel: String,
    parts: List<MessageAttributesParts>
  ): MessageAttributes {
    return MessageAttributes().apply {
      this.sourceChannel = sourceChannel
      this.destinationChannel = destinationChannel
      this.parts = parts
    }
  }

  /**
   * Links the message to its conversation through conversationId and to its sender through
   * agentId, tagging each link with its type name.
   */
  fun messageRelationships(conversationId: UUID, agentId: UUID): MessageRelationships {
    return MessageRelationships().apply {
      this.conversation = MessageRelationshipsConversation().apply {
        data = MessageRelationshipsConversationData().apply {
          id = conversationId
          type = CONVERSATIONS_TYPE
        }
      }
      this.sender = MessageRelationshipsSender().apply {
        data = ConversationRelationshipsVisitorData().apply {
          id = agentId
          type = AGENTS_TYPE
        }
      }
    }
  }

  /**
   * The source channel is fixed here as INBOX_CHANNEL, and only the destination and parts vary, so
   * a chat body has source inbox and destination site. Parts are passed on as given, with no check
   * for an empty list.
   */
  fun messageRequestBody(
    messageId: UUID = UUID.randomUUID(),
    conversationId: UUID,
    agentId: UUID,
    destinationChannel: String,
    parts: List<MessageAttributesParts>
  ): MessageRequestBody {
    return MessageRequestBody().apply {
      this.data = com.nordalix.conversations.repository.networking.model.Message().apply {
        id = messageId
        type = MESSAGES_TYPE
        relationships = messageRelationships(conversationId, agentId)
        attributes = messageAttributes(INBOX_CHANNEL, destinationChannel, parts)
      }
    }
  }

  /**
   * A subject part carries only text and is typed SUBJECT.
   */
  fun subjectMessagePart(text: String): MessageAttributesParts {
    return MessageAttributesParts().apply {
      this.properties = MessagePartSubject().apply {
        this.text = text
      }
      this.type = MessageAttributesParts.TypeEnum.SUBJECT
    }
  }

  /**
   * html is set on every text part, but none of the send builders pass it, so they always use the
   * default.
   */
  fun textMessagePart(text: String, html: String = ""): MessageAttributesParts {
    return MessageAttributesParts().apply {
      this.properties = MessagePartText().apply {
        this.text = text
        this.html = html
      }
      this.type = MessageAttributesParts.TypeEnum.TEXT
    }
  }
}
