/*
 * Turns conversation and message models into log text that keeps ids, types, counts, statuses and
 * timestamps but hides the values of message part properties. Every extension works on a nullable
 * receiver and gives the literal "null" for a missing object, so nested fields chain without null
 * checks. Nested objects go through their own matching extension, building a brace-wrapped tree,
 * and a property map is reduced to each key plus the length or runtime class of its value.
 */
package com.nordalix.conversations.sdk.repository.telemetry

import com.nordalix.conversations.repository.networking.model.Conversation
import com.nordalix.conversations.repository.networking.model.ConversationAttributes
import com.nordalix.conversations.repository.networking.model.ConversationRelationships
import com.nordalix.conversations.repository.networking.model.ConversationRelationshipsLastMessage
import com.nordalix.conversations.repository.networking.model.ConversationRelationshipsMessagesData
import com.nordalix.conversations.repository.networking.model.ConversationRelationshipsVisitorData
import com.nordalix.conversations.repository.networking.model.Message
import com.nordalix.conversations.repository.networking.model.MessageAttributes
import com.nordalix.conversations.repository.networking.model.MessageAttributesParts
import com.nordalix.conversations.repository.networking.model.MessageRelationships
import com.nordalix.conversations.repository.networking.model.MessageRelationshipsConversation
import com.nordalix.conversations.repository.networking.model.MessageRelationshipsConversationData
import com.nordalix.conversations.repository.networking.model.MessageRelationshipsSender

/**
 * Example: a conversation with id 7 and no relationships gives "{ id: 7, attributes: { ... },
 * relationships: null }".
 */
internal val Conversation?.asAnonymousString: String
    get() = this?.let {
        "{ id: $id, attributes: ${attributes.asAnonymousString}, relationships: ${relationships.asAnonymousString} }"
    } ?: "null"

internal val ConversationRelationships?.asAnonymousString: String
    get() = this?.let {
        "{ lastMessage: ${lastMessage.asAnonymousString} }"
    } ?: "null"

internal val ConversationRelationshipsLastMessage?.asAnonymousString: String
    get() = this?.let {
        "{ data: ${data.asAnonymousString} }"
    } ?: "null"

internal val ConversationRelationshipsMessagesData?.asAnonymousString: String
    get() = this?.let {
        "{ id: $id }"
    } ?: "null"

internal val ConversationAttributes?.asAnonymousString: String
    get() = this?.let {
        "{ agentUnreadCount: $agentUnreadCount, createdAt: $createdAt, lastMessageUpdatedAt: $lastMessageUpdatedAt, status: $status }"
    } ?: "null"

/**
 * Like Conversation, the id and type are printed as they are; only the nested parts go through the
 * anonymizing extensions.
 */
internal val Message?.asAnonymousString: String
    get() = this?.let {
        "{ id: $id, type: $type, relationships: ${relationships.asAnonymousString}, attributes: ${attributes.asAnonymousString} }"
    } ?: "null"

internal val MessageRelationships?.asAnonymousString: String
    get() = this?.let {
        "{ conversation: ${conversation.asAnonymousString}, sender: ${sender.asAnonymousString} }"
    } ?: "null"
internal val MessageRelationshipsConversation?.asAnonymousString: String
    get() = this?.let {
        "{ data: ${data.asAnonymousString} }"
    } ?: "null"
internal val MessageRelationshipsConversationData?.asAnonymousString: String
    get() = this?.let {
        "{ id: $id }"
    } ?: "null"
internal val MessageRelationshipsSender?.asAnonymousString: String
    get() = this?.let {
        "{ data: ${data.asAnonymousString} }"
    } ?: "null"
internal val ConversationRelationshipsVisitorData?.asAnonymousString: String
    get() = this?.let {
        "{ id: $id, type: $type }"
    } ?: "null"

/**
 * parts.map already yields a List whose toString adds brackets, so two parts print as "parts: [ [{
 * type: ... }, { type: ... }] ]".
 */
internal val MessageAttributes?.asAnonymousString: String
    get() = this?.let {
        "{ sourceChannel: $sourceChannel, " +
            "destinationChannel: $destinationChannel, " +
            "parts: [ ${parts.map { it.asAnonymousString }} ], " +
            "position: $position, " +
            "createdAt: $createdAt, " +
            "updatedAt: $updatedAt }"
    } ?: "null"

/**
 * A properties value that is not a map, or any map with a non-String key, turns into null and
 * prints "null"; the values check is true for every element, so values never filter a map out.
 */
internal val MessageAttributesParts?.asAnonymousString: String
    get() = this?.let {
        "{ type: $type, " +
            "createdAt: $createdAt, " +
            "updatedAt: $updatedAt, " +
            // Only mutable maps whose keys are all strings are described; anything else is shown as null
            "properties: ${
                @Suppress("UNCHECKED_CAST")
                ((this.properties as? MutableMap<*, *>)?.takeIf { map ->
                    map.keys.all { it is String } && map.values.all { it is Any? }
                } as MutableMap<String, Any?>?).asAnonymousString
            } }"
    } ?: "null"

/**
 * Keys are printed as they are. A String value becomes its length and anything else its class, so
 * mapOf("a" to "Hi", "b" to 42, "c" to null) gives "{ a: length of 2, b: not a string, is a class
 * kotlin.Int, c: is null }".
 */
internal val Map<String, Any?>?.asAnonymousString: String
    get() = this?.let { map ->
        "{ ${map.keys.joinToString(", ") { key ->
            "$key: ${map[key].let {
                when (it) {
                    is String -> "length of " + it.length
                    else -> it?.let { "not a string, is a ${it::class}" } ?: "is null"
                }
            }}"
        }} }"
    } ?: "null"
