/*
 * Reads and writes UserConversationsPermissionResponse with Moshi. fromJson records in a bit mask
 * whether its single key was seen. When it was, the primary constructor is called directly.
 * Otherwise a reflective default-argument constructor is used so that the Kotlin default of null
 * applies.
 */
package com.nordalix.conversations.repository.internal.users

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UserConversationsPermissionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserConversationsPermissionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userConversationsPermission")

  /**
   * This adapter is nullable, so an explicit JSON null is accepted rather than thrown.
   */
  private val nullableUserConversationsPermissionJsonAdapter: JsonAdapter<UserConversationsPermissionJson?> =
      moshi.adapter(UserConversationsPermissionJson::class.java, emptySet(),
      "userConversationsPermission")

  /**
   * Volatile so that a constructor cached by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<UserConversationsPermissionResponse>? = null

  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("UserConversationsPermissionResponse")
          .append(')')
  }

  override fun fromJson(reader: JsonReader): UserConversationsPermissionResponse {
    reader.beginObject()
    // All bits set means no parameter has been supplied yet; each bit still set marks a parameter
    // that should take its default.
    var mask0 = -1

    var userConversationsPermission: UserConversationsPermissionJson? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
            userConversationsPermission =
                this.nullableUserConversationsPermissionJsonAdapter.fromJson(reader)
            // Clearing bit 0 marks the field as supplied, so -1 becomes -2.
            mask0 = mask0 and 1.inv()
        }
      }
    }
    reader.endObject()
    // A value of -2 means the key appeared, even with a null value, so no defaults are needed.
    return if (mask0 == -2) {

        UserConversationsPermissionResponse(
            userConversationsPermission = userConversationsPermission
        )
    } else {
        // Default-argument constructor, looked up once and cached
        val localConstructorRef = this.constructorRef ?: run {
            this.constructorRef =
                UserConversationsPermissionResponse::class.java.getDeclaredConstructor(UserConversationsPermissionJson::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef!!
        }
        localConstructorRef.newInstance(
            userConversationsPermission,
            mask0,
            null
        )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserConversationsPermissionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userConversationsPermission")
    this.nullableUserConversationsPermissionJsonAdapter.toJson(writer,
        value_.userConversationsPermission)

    writer.endObject()
  }
}
