/*
 * String conversions used when reading API data: subdomain extraction, HTML to plain text, JSON
 * parsing, date-time and UUID parsing, and conversation status lookup. On bad input, asHtml
 * returns the input and asJSONObject and uuidOrNull return null, while offsetDateTime and uuid
 * throw.
 */
package com.nordalix.conversations.sdk.repository.extensions

import com.nordalix.conversations.sdk.repository.conversations.Conversation
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID
import androidx.core.text.HtmlCompat
import org.threeten.bp.OffsetDateTime

// Drops everything up to the last slash and everything from the first dot, leaving the leading host label.
internal fun String.extractSubDomain(): String =
    this
        .replaceBeforeLast("/", "")
        .replace("/", "")
        .replaceAfter(".", "")
        .replace(".", "")

internal val String.asHtml: String
    get() = try {
        // Flag 0 is legacy mode; any failure falls back to the unchanged string.
        HtmlCompat.fromHtml(this, 0).toString()
    } catch (e: Exception) {
        this
    }

internal val String.asJSONObject: JSONObject?
    get() = try {
        // Invalid JSON gives null, which asMap turns into an empty map.
        JSONObject(this)
    } catch (e: JSONException) {
        null
    }

/**
 * Expects ISO-8601 text with an offset, such as 2020-01-01T10:00:00+02:00; otherwise parse throws.
 */
internal val String.offsetDateTime: OffsetDateTime
    get() = OffsetDateTime.parse(this)

internal val String.conversationStatus: Conversation.Status
    get() = when (this) {
        // Matching is exact and case-sensitive against each status's asString; any other text is
        // Unknown.
        Conversation.Status.Closed.asString -> Conversation.Status.Closed
        Conversation.Status.Open.asString -> Conversation.Status.Open
        else -> Conversation.Status.Unknown
    }

/**
 * Throws on malformed input; uuidOrNull returns null instead.
 */
internal val String.uuid: UUID
    get() = UUID.fromString(this)

internal val String.uuidOrNull: UUID?
    get() =
        try {
            UUID.fromString(this)
        } catch (e: Exception) {
            null
        }
