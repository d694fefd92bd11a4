/*
 * Holds the email and site channel settings, both required and non-null.
 */
package com.nordalix.conversations.repository.internal.settings

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConversationChannels(
    val email: EmailChannel,
    val site: SiteChannel
)
