/*
 * Wraps the top-level JSON object whose required data key holds ConversationSettingsData.
 */
package com.nordalix.conversations.repository.internal.settings

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetConversationSettingsResponse(val data: ConversationSettingsData)
