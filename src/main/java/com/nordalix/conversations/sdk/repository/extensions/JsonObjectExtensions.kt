/*
 * Turns org.json objects into plain maps and sorts Gson objects by their "type" member. The plain
 * checks such as isMessage or isAgent compare the object's own type string. The event checks look
 * one level down at the "data" object and give false when it is absent. included reads the
 * "included" array so its elements can be passed through the same checks.
 */
package com.nordalix.conversations.sdk.repository.extensions

import com.google.gson.JsonObject
import org.json.JSONObject

/**
 * A null receiver gives an empty map; JSONObject.NULL values become Kotlin null, while nested
 * objects and arrays stay as org.json types.
 */
internal val JSONObject?.asMap: Map<String, Any?>
    get() {
        val map = mutableMapOf<String, Any?>()

        this?.let { json ->
            json.keys().forEach { key ->
                map[key] = json.get(key).let { if (it == JSONObject.NULL) null else it }
            }
        }

        return map
    }

/**
 * Expects "included" to be present and to be an array whose elements are all objects.
 */
internal val JsonObject.included: List<JsonObject>
    get() = get("included").asJsonArray.map { it.asJsonObject }

internal val JsonObject.isMessage: Boolean
    get() = get("type")?.asString == "messages"

internal val JsonObject.isConversation: Boolean
    get() = get("type")?.asString == "conversations"

/**
 * Example: {"data":{"type":"conversations"}} is a conversation event, while
 * {"type":"conversations"} on its own is not.
 */
internal val JsonObject.isConversationEvent: Boolean
    get() = get("data")?.asJsonObject?.isConversation ?: false

internal val JsonObject.isMessageEvent: Boolean
    get() = get("data")?.asJsonObject?.isMessage ?: false

internal val JsonObject.isAgentEvent: Boolean
    get() = get("data")?.asJsonObject?.isAgent ?: false

internal val JsonObject.isVisitorEvent: Boolean
    get() = get("data")?.asJsonObject?.isVisitor ?: false

internal val JsonObject.isInboxEvent: Boolean
    get() = get("data")?.asJsonObject?.isInbox ?: false

internal val JsonObject.isConnection: Boolean
    get() = get("type")?.asString == "connections"

internal val JsonObject.isAgent: Boolean
    get() = get("type")?.asString == "agents"

internal val JsonObject.isBot: Boolean
    get() = get("type")?.asString == "bots"

internal val JsonObject.isInbox: Boolean
    get() = get("type")?.asString == "inboxes"

internal val JsonObject.isVisitor: Boolean
    get() = get("type")?.asString == "visitors"
