/*
 * Wraps the permission entry in the response body; the entry defaults to null when the key is
 * absent.
 */
package com.nordalix.conversations.repository.internal.users

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UserConversationsPermissionResponse(
    val userConversationsPermission: UserConversationsPermissionJson? = null,
)
