/*
 * Moshi adapter for ConversationSettingsAttributes that hands the single channels field to the
 * ConversationChannels adapter. Parsing errors inside channels therefore come from that adapter.
 */
package com.nordalix.conversations.repository.internal.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class ConversationSettingsAttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConversationSettingsAttributes>() {
    /**
     * Index 0 maps to channels. Any other key yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channels")

    private val conversationChannelsAdapter: JsonAdapter<ConversationChannels> =
        moshi.adapter(ConversationChannels::class.java, emptySet(), "channels")

    /**
     * 52 is the exact length: 21 for the prefix, 30 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ConversationSettingsAttributes").append(')')
    }

    override fun fromJson(reader: JsonReader): ConversationSettingsAttributes {
        var channels: ConversationChannels? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null channels value throws immediately, and a repeated key overwrites the
                // earlier value.
                0 -> channels = conversationChannelsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "channels",
                        "channels",
                        reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no channels key, such as {}, throws missingProperty here.
        return ConversationSettingsAttributes(
            channels = channels ?: throw Util.missingProperty("channels", "channels", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConversationSettingsAttributes?) {
        // Writing null directly is rejected. The output object holds only the channels key.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channels")
        conversationChannelsAdapter.toJson(writer, value.channels)
        writer.endObject()
    }
}
