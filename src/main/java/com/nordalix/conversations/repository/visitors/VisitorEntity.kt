/*
 * An immutable visitor row in which only lastSeenAt can be null and presenceStatus is a Long.
 */
package com.nordalix.conversations.repository.visitors

data class VisitorEntity(
    val id: String,
    val name: String,
    val displayName: String,
    val email: String,
    val phone: String,
    val avatarUrl: String,
    val presenceStatus: Long,
    val lastSeenAt: String?,
) {
  /**
   * trimMargin cuts each line up to its bar, printing every field on its own line.
   */
  override fun toString(): String = """
  |VisitorEntity [
  |  id: $id
  |  name: $name
  |  displayName: $displayName
  |  email: $email
  |  phone: $phone
  |  avatarUrl: $avatarUrl
  |  presenceStatus: $presenceStatus
  |  lastSeenAt: $lastSeenAt
  |]
  """.trimMargin()
}
