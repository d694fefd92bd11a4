/*
 * Holds one stored bot row; every field is a non-null string.
 */
package com.nordalix.conversations.repository.bots

data class BotEntity(
    val id: String,
    val type: String,
    val avatarUrl: String,
    val displayName: String,
    val createdAt: String,
    val updatedAt: String
) {
    /**
     * trimMargin strips up to each "|" and drops the blank last line, leaving one indented field
     * per line between "BotEntity [" and "]".
     */
    override fun toString() = """|BotEntity [
  |  id: $id
  |  type: $type
  |  avatarUrl: $avatarUrl
  |  displayName: $displayName
  |  createdAt: $createdAt
  |  updatedAt: $updatedAt
  |]
  """.trimMargin()
}
