/*
 * Splits a raw response list into non-message items and messages. JsonObjects and LinkedTreeMaps
 * are turned into JsonObject so isMessage can read their type. Matching items are deserialized as
 * ApiMessage, and everything else is kept in its original form.
 */
package com.nordalix.conversations.sdk.repository.extensions

import com.nordalix.conversations.repository.networking.model.Message as ApiMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap

internal fun List<Any>?.splitMessagesFromIncluded(gson: Gson): Pair<List<Any>, List<ApiMessage>> {
    val conversationsOnly = mutableListOf<Any>()
    val included = mutableListOf<ApiMessage>()

    // A null list yields two empty lists; order is kept within each list.
    this?.forEach {
        when (
            val jsonObject = when (it) {
                is JsonObject -> it
                is LinkedTreeMap<*, *> -> gson.toJsonTree(it).asJsonObject
                else -> null
            }
        ) {
            // Items that are neither JsonObject nor LinkedTreeMap can't be inspected, so they go
            // to the first list unchanged.
            null -> conversationsOnly.add(it)
            else -> when {
                jsonObject.isMessage -> included.add(
                    gson.fromJson(jsonObject, ApiMessage::class.java),
                )

                else -> conversationsOnly.add(it)
            }
        }
    }

    // Example: [conversation map, message map] gives ([conversation map], [ApiMessage]).
    return Pair(conversationsOnly.toList(), included.toList())
}
