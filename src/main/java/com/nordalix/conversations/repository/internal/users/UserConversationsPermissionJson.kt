/*
 * Holds one user's conversation permission entry as parsed from JSON, with both fields non-null.
 */
package com.nordalix.conversations.repository.internal.users

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UserConversationsPermissionJson(
    val user: String,
    val permission: String,
)
