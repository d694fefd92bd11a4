/*
 * Reads and writes UserConversationsPermissionJson with Moshi, matching the keys user and
 * permission against a prebuilt options table. Unknown keys are skipped. Both fields must be
 * present and non-null, otherwise parsing throws.
 */
package com.nordalix.conversations.repository.internal.users

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UserConversationsPermissionJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserConversationsPermissionJson>() {
  /**
   * The index order here drives the selectName branches: 0 is user and 1 is permission.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "permission")

  /**
   * One String adapter serves both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "user")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("UserConversationsPermissionJson")
          .append(')')
  }

  override fun fromJson(reader: JsonReader): UserConversationsPermissionJson {
    reader.beginObject()

    var user: String? = null

    var permission: String? = null
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, and the name and its value are then
      // skipped so parsing can continue.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        // An explicit JSON null throws unexpectedNull, and a repeated key simply overwrites the
        // earlier value.
        0 -> user = {
            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
                "user", reader)
        }()

        1 -> permission = {
            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permission",
                "permission", reader)
        }()

      }
    }
    reader.endObject()

    // A key that never appeared leaves its local null, which throws missingProperty here.
    return UserConversationsPermissionJson(
        user = user ?: throw Util.missingProperty("user", "user", reader),
        permission = permission ?: throw Util.missingProperty("permission", "permission", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserConversationsPermissionJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    this.stringAdapter.toJson(writer, value_.user)

    writer.name("permission")
    this.stringAdapter.toJson(writer, value_.permission)
    writer.endObject()
  }
}
