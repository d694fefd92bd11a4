/*
 * Converts between a JSON object with a single attributes key and ConversationSettingsData,
 * handing the nested value to the Moshi adapter for ConversationSettingsAttributes. fromJson walks
 * the object key by key, keeps the last attributes value if the key repeats, skips every other
 * key, and fails if attributes is null or absent. toJson writes that one key back.
 */
package com.nordalix.conversations.repository.internal.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * Generated Moshi adapter for [ConversationSettingsData].
 */
@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
internal class ConversationSettingsDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConversationSettingsData>() {
  /**
   * selectName returns 0 for attributes and -1 for any name not listed here.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  private val conversationSettingsAttributesAdapter:
      JsonAdapter<ConversationSettingsAttributes> =
      moshi.adapter(ConversationSettingsAttributes::class.java, emptySet(), "attributes")

  /**
   * Capacity 46 is the exact output length: 21 characters for GeneratedJsonAdapter(, 24 for the
   * class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ConversationSettingsData").append(')') }

  public override fun fromJson(reader: JsonReader): ConversationSettingsData {
    var attributes: ConversationSettingsAttributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> attributes = conversationSettingsAttributesAdapter.fromJson(reader) ?:
            throw unexpectedNull("attributes", "attributes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConversationSettingsData(
      attributes = attributes ?: throw missingProperty("attributes", "attributes", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ConversationSettingsData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    conversationSettingsAttributesAdapter.toJson(writer, value.attributes)
    writer.endObject()
  }
}
