/*
 * Maps the top-level response object to GetConversationSettingsResponse, reading only its data key
 * through the Moshi adapter for ConversationSettingsData and ignoring every other key. A null or
 * absent data throws the exception built by unexpectedNull or missingProperty, which names data_
 * and data and receives the reader for its position. A decoded response therefore always carries
 * data.
 */
package com.nordalix.conversations.repository.internal.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * Generated Moshi adapter for [GetConversationSettingsResponse].
 */
@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
internal class GetConversationSettingsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetConversationSettingsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Obtained once at construction and reused on every call; all decoding and encoding of the
   * nested data object goes through it.
   */
  private val conversationSettingsDataAdapter: JsonAdapter<ConversationSettingsData> =
      moshi.adapter(ConversationSettingsData::class.java, emptySet(), "data")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("GetConversationSettingsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): GetConversationSettingsResponse {
    var data_: ConversationSettingsData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = conversationSettingsDataAdapter.fromJson(reader) ?:
            throw unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetConversationSettingsResponse(
      data = data_ ?: throw missingProperty("data_", "data", reader)
    )
  }

  /**
   * Rejects a null value outright; wrapping this adapter with nullSafe() is what lets a null
   * response be written as JSON null instead.
   */
  public override fun toJson(writer: JsonWriter, value: GetConversationSettingsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    conversationSettingsDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
