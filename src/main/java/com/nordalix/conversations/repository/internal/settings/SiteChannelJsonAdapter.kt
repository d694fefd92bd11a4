/*
 * Reads and writes SiteChannel as a JSON object whose only known key is company_logo. Because the
 * property is nullable, fromJson checks neither for null nor for absence, so a missing key and an
 * explicit null both give company_logo = null. Any other key is skipped.
 */
package com.nordalix.conversations.repository.internal.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated Moshi adapter for [SiteChannel].
 */
@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class SiteChannelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SiteChannel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("company_logo")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "company_logo")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SiteChannel").append(')') }

  public override fun fromJson(reader: JsonReader): SiteChannel {
    var company_logo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, unlike the required properties in the other adapters; if
        // the key repeats, the last value is kept.
        0 -> company_logo = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SiteChannel(
      company_logo = company_logo
    )
  }

  /**
   * toJson always names company_logo and hands its value, null included, to the string adapter.
   */
  public override fun toJson(writer: JsonWriter, value: SiteChannel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("company_logo")
    nullableStringAdapter.toJson(writer, value.company_logo)
    writer.endObject()
  }
}
