/*
 * Converts SsoWebViewResponse to and from JSON with Moshi's streaming reader and writer. fromJson
 * matches each key against a fixed options table and reads every value with one shared String
 * adapter into a local nullable slot. It skips unknown keys and, only after the object ends,
 * checks that all eight fields arrived before building the data class. toJson writes the same
 * eight keys in table order, using api_key for apiKey, so its output can be read back by fromJson.
 */
package com.nordalix.conversations.dataaccess.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class SsoWebViewResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SsoWebViewResponse>() {

    /**
     * The order of these names fixes the indices that selectName returns, so 0 is platform and 7
     * is errDescription; any reordering must be matched in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("platform", "api_key", "email", "username", "userID",
        "errCode", "errTitle", "errDescription"
    )
    /**
     * One String adapter serves all eight fields; a JSON null yields null, which the checks below
     * reject.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "platform")

    override fun fromJson(reader: JsonReader): SsoWebViewResponse {
        // Locals start as null so that absent keys can be detected after the loop; a repeated key
        // simply overwrites the earlier value.
        var platform: String? = null
        var apiKey: String? = null
        var email: String? = null
        var username: String? = null
        var userID: String? = null
        var errCode: String? = null
        var errTitle: String? = null
        var errDescription: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    platform = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null fails at once, and the error names both the property
                    // and the JSON key.
                    if (platform == null) {
                        throw unexpectedNull("platform", "platform", reader)
                    }
                }
                1 -> {
                    apiKey = this.stringAdapter.fromJson(reader)
                    // The error reports the JSON key api_key alongside the property name apiKey.
                    if (apiKey == null) {
                        throw unexpectedNull("apiKey", "api_key", reader)
                    }
                }
                2 -> {
                    email = this.stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw unexpectedNull("email", "email", reader)
                    }
                }
                3 -> {
                    username = this.stringAdapter.fromJson(reader)
                    if (username == null) {
                        throw unexpectedNull("username", "username", reader)
                    }
                }
                4 -> {
                    userID = this.stringAdapter.fromJson(reader)
                    if (userID == null) {
                        throw unexpectedNull("userID", "userID", reader)
                    }
                }
                5 -> {
                    errCode = this.stringAdapter.fromJson(reader)
                    if (errCode == null) {
                        throw unexpectedNull("errCode", "errCode", reader)
                    }
                }
                6 -> {
                    errTitle = this.stringAdapter.fromJson(reader)
                    if (errTitle == null) {
                        throw unexpectedNull("errTitle", "errTitle", reader)
                    }
                }
                7 -> {
                    errDescription = this.stringAdapter.fromJson(reader)
                    if (errDescription == null) {
                        throw unexpectedNull("errDescription", "errDescription", reader)
                    }
                }
                -1 -> {
                    // An unmatched key, e.g. "extra": {...}, is consumed together with its whole
                    // value so the reader stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // Missing keys are caught only here, after the whole object is read, so a reply that lacks
        // errCode but is otherwise valid still throws.
        if (platform == null) {
            throw missingProperty("platform", "platform", reader)
        }
        if (apiKey == null) {
            throw missingProperty("apiKey", "api_key", reader)
        }
        if (email == null) {
            throw missingProperty("email", "email", reader)
        }
        if (username == null) {
            throw missingProperty("username", "username", reader)
        }
        if (userID == null) {
            throw missingProperty("userID", "userID", reader)
        }
        if (errCode == null) {
            throw missingProperty("errCode", "errCode", reader)
        }
        if (errTitle == null) {
            throw missingProperty("errTitle", "errTitle", reader)
        }
        if (errDescription == null) {
            throw missingProperty("errDescription", "errDescription", reader)
        }

        // Reaching this point means every local is non-null, so smart casts let each one pass as a
        // non-null constructor argument.
        return SsoWebViewResponse(platform, apiKey, email, username, userID, errCode, errTitle, errDescription)
    }

    override fun toJson(writer: JsonWriter, value: SsoWebViewResponse?) {
        // Writing a null value is refused; callers that need null output must wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("platform")
        this.stringAdapter.toJson(writer, value.platform)

        // The JSON name api_key differs from the property name apiKey.
        writer.name("api_key")
        this.stringAdapter.toJson(writer, value.apiKey)

        writer.name("email")
        this.stringAdapter.toJson(writer, value.email)

        writer.name("username")
        this.stringAdapter.toJson(writer, value.username)

        writer.name("userID")
        this.stringAdapter.toJson(writer, value.userID)

        writer.name("errCode")
        this.stringAdapter.toJson(writer, value.errCode)

        writer.name("errTitle")
        this.stringAdapter.toJson(writer, value.errTitle)

        writer.name("errDescription")
        this.stringAdapter.toJson(writer, value.errDescription)

        writer.endObject()
    }

    /**
     * The capacity of 40 is only an initial buffer size for the descriptive name.
     */
    override fun toString() = buildString(40) { append("GeneratedJsonAdapter(").append("SsoWebViewResponse").append(')') }
}
