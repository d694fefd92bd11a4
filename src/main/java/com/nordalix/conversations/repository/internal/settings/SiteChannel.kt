/*
 * Holds the single nullable company_logo string, mapped to JSON by SiteChannelJsonAdapter.
 */
package com.nordalix.conversations.repository.internal.settings

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SiteChannel(
  val company_logo: String?,
)
