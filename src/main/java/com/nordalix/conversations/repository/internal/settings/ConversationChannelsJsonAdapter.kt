/*
 * Reads and writes ConversationChannels JSON by handing each field to the Moshi adapter for its
 * type. fromJson accepts keys in any order, keeps the last value of a repeated key and skips
 * unknown keys. It builds the object only after endObject, so absent fields and null fields are
 * reported separately.
 */
package com.nordalix.conversations.repository.internal.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class ConversationChannelsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConversationChannels>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "site")

    private val emailChannelAdapter: JsonAdapter<EmailChannel> =
        moshi.adapter(EmailChannel::class.java, emptySet(), "email")

    private val siteChannelAdapter: JsonAdapter<SiteChannel> =
        moshi.adapter(SiteChannel::class.java, emptySet(), "site")

    /**
     * Capacity 42 is the exact length of "GeneratedJsonAdapter(ConversationChannels)": 21 + 20 +
     * 1.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ConversationChannels").append(')')
    }

    override fun fromJson(reader: JsonReader): ConversationChannels {
        var email: EmailChannel? = null
        var site: SiteChannel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, 0 for email and 1 for site, or -1 for
            // any other key.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull instead of at the end.
                0 -> email = emailChannelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)

                1 -> site = siteChannelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("site", "site", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null and produces missingProperty. For example,
        // {"email":{...}} fails on site.
        return ConversationChannels(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            site = site ?: throw Util.missingProperty("site", "site", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConversationChannels?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        emailChannelAdapter.toJson(writer, value.email)
        writer.name("site")
        siteChannelAdapter.toJson(writer, value.site)
        writer.endObject()
    }
}
