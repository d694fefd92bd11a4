/*
 * Holds the eight string fields of an SSO web view reply, mapping the JSON key api_key to apiKey.
 */
package com.nordalix.conversations.dataaccess.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-nullable, so each must be present when parsed.
 */
@JsonClass(generateAdapter = true)
internal data class SsoWebViewResponse(
        val platform: String,
        @Json(name = "api_key") val apiKey: String,
        val email: String,
        val username: String,
        val userID: String,
        val errCode: String,
        val errTitle: String,
        val errDescription: String
)
