/*
 * Holds agent attributes with snake_case property names. Permission and status may be null, and
 * the timestamps use the ThreeTen OffsetDateTime type.
 */
package com.nordalix.conversations.sdk.repository.agents

import org.threeten.bp.OffsetDateTime

public data class AttributesResponse(
    val user_id: Long,
    val display_name: String,
    val avatar_url: String,
    val permission: Long?,
    val created_at: OffsetDateTime,
    val updated_at: OffsetDateTime,
    val status: String?,
)
