/*
 * Moshi adapter that converts AuthenticationRepositoryReal.AuthenticationResponse to and from a
 * JSON object with the string fields api_key, username, email and userID. fromJson matches each
 * name against options and stores values in nullable locals. It constructs the response after the
 * object is closed, so field order in the input does not matter. toJson writes the four fields
 * back under the same names.
 */
package com.nordalix.conversations.repository.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AuthenticationRepositoryReal_AuthenticationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthenticationRepositoryReal.AuthenticationResponse>() {
  /**
   * Positions 0 to 3 here are the selectName results handled in fromJson, so reordering these
   * names requires reordering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("api_key", "username", "email",
      "userID")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "api_key")

  override fun toString(): String = buildString(73) {
      append("GeneratedJsonAdapter(").append("AuthenticationRepositoryReal.AuthenticationResponse")
      append(')')
  }

  override fun fromJson(reader: JsonReader): AuthenticationRepositoryReal.AuthenticationResponse {
    var api_key: String? = null
    var username: String? = null
    var email: String? = null
    var userID: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names give -1 and are skipped together with their values, so extra fields in the
      // response are ignored.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A present but null value throws immediately; api_key and userID keep their JSON spelling
        // both as keys and as Kotlin property names.
        0 -> api_key = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("api_key", "api_key", reader)
        1 -> username = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("username", "username", reader)
        2 -> email = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("email", "email", reader)
        3 -> userID = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("userID", "userID", reader)
        else -> {
            /* do nothing */
        }
      }
    }
    reader.endObject()
    // All four fields are required; a missing one throws a missing-property error that names it.
    return AuthenticationRepositoryReal.AuthenticationResponse(
        api_key = api_key ?: throw Util.missingProperty("api_key", "api_key",
            reader),
        username = username ?: throw Util.missingProperty("username", "username",
            reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        userID = userID ?: throw Util.missingProperty("userID", "userID", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      response: AuthenticationRepositoryReal.AuthenticationResponse?) {
    // Writing null is refused; wrap the adapter with nullSafe() to serialize a nullable response.
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("api_key")
    stringAdapter.toJson(writer, response.api_key)

    writer.name("username")
    stringAdapter.toJson(writer, response.username)

    writer.name("email")
    stringAdapter.toJson(writer, response.email)

    writer.name("userID")
    stringAdapter.toJson(writer, response.userID)

    writer.endObject()
  }
}
