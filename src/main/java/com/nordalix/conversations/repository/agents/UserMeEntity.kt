/*
 * Wraps a single id and prints it in a bracketed multi-line form.
 */
package com.nordalix.conversations.repository.agents

data class UserMeEntity(
    val id: String,
) {
    override fun toString(): String {
        return """
  |UserMeEntity [
  |  id: $id
  |]
  """.trimMargin()
    }
}
