/*
 * Moshi adapter that converts AuthenticationRepositoryReal.AuthenticationRequest to and from a
 * JSON object with three string fields. fromJson matches each name against options, fills nullable
 * locals, and builds the request only once the object is closed. toJson writes the same three
 * names in a fixed order through one shared String adapter.
 */
package com.nordalix.conversations.repository.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AuthenticationRepositoryReal_AuthenticationRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthenticationRepositoryReal.AuthenticationRequest>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is username, 1 is password, 2 is
   * account.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("username", "password", "account")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username")

  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("AuthenticationRepositoryReal.AuthenticationRequest")
      append(')')
  }

  override fun fromJson(reader: JsonReader): AuthenticationRepositoryReal.AuthenticationRequest {
    var username: String? = null
    var password: String? = null
    var account: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 means the name is not in options; its name and value are skipped, so extra
      // fields do not fail the parse.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a known field throws at once rather than leaving the slot
        // empty.
        0 -> username = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("username", "username", reader)
        1 -> password = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("password", "password", reader)
        2 -> account = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("account", "account", reader)
        else -> {
            /* do nothing */
        }
      }
    }
    reader.endObject()
    // A field absent from the object is caught here, after endObject, and reported as a missing
    // property.
    return AuthenticationRepositoryReal.AuthenticationRequest(
        username = username ?: throw Util.missingProperty("username", "username",
            reader),
        password = password ?: throw Util.missingProperty("password", "password",
            reader),
        account = account ?: throw Util.missingProperty("account", "account", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      request: AuthenticationRepositoryReal.AuthenticationRequest?) {
    // Null is rejected here; a nullable request needs this adapter wrapped with nullSafe().
    if (request == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, request.username)

    writer.name("password")
    stringAdapter.toJson(writer, request.password)

    writer.name("account")
    stringAdapter.toJson(writer, request.account)

    writer.endObject()
  }
}
