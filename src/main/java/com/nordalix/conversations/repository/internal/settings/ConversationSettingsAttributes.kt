/*
 * Attributes object of the settings payload, holding the required channels.
 */
package com.nordalix.conversations.repository.internal.settings

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConversationSettingsAttributes(
    val channels: ConversationChannels
)
