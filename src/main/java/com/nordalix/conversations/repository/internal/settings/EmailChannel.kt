/*
 * A required enabled flag with nullable from and subject strings, mapped by
 * EmailChannelJsonAdapter.
 */
package com.nordalix.conversations.repository.internal.settings

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailChannel(
  val from: String?,
  val enabled: Boolean,
  val subject: String?,
)
