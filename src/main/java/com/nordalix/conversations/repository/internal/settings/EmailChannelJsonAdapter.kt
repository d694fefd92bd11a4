/*
 * Reads and writes EmailChannel as a JSON object with the keys from, enabled and subject. fromJson
 * fills three locals in whatever order the keys arrive, with a repeated key overwriting the
 * earlier value, and skips unknown keys. Only after the object ends does it build the result, so
 * enabled must be present and non-null, while from and subject may be null or missing. toJson
 * passes all three properties in a fixed order.
 */
package com.nordalix.conversations.repository.internal.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * Generated Moshi adapter for [EmailChannel].
 */
@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
internal class EmailChannelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EmailChannel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("from", "enabled", "subject")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "from")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("EmailChannel").append(')') }

  override fun fromJson(reader: JsonReader): EmailChannel {
    var from: String? = null
    // Boxed so that null after the loop means the key never appeared, which a plain false could
    // not show.
    var enabled: Boolean? = null
    var subject: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> from = nullableStringAdapter.fromJson(reader)
        1 -> enabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("enabled", "enabled",
            reader)

        2 -> subject = nullableStringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader on the next key, and an
          // unknown nested object or array is consumed whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EmailChannel(
        from = from,
        enabled = enabled ?: throw missingProperty("enabled", "enabled", reader),
        subject = subject
    )
  }

  override fun toJson(writer: JsonWriter, value: EmailChannel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("from")
    nullableStringAdapter.toJson(writer, value.from)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.name("subject")
    nullableStringAdapter.toJson(writer, value.subject)
    writer.endObject()
  }
}
