/*
 * Top-level data object wrapping the settings attributes. Moshi generates its adapter.
 */
package com.nordalix.conversations.repository.internal.settings

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConversationSettingsData(
    val attributes: ConversationSettingsAttributes
)
