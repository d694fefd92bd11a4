/*
 * Maps a raw permission code, string or integer, onto three fixed levels; codes other than 1 and 2
 * give NoAccess.
 */
package com.nordalix.conversations.repository.internal.users

internal sealed class ConversationPermissions(val value: Int) {
    object NoAccess : ConversationPermissions(0)
    object ViewOnly : ConversationPermissions(1)
    object ViewAndReply : ConversationPermissions(2)

    companion object {
        fun create(value: String?): ConversationPermissions {
            // Non-numeric text becomes 0 and null stays null, so both resolve to NoAccess.
            return create(try {
                value?.toInt()
            } catch (e: NumberFormatException) {
                0
            })
        }

        fun create(value: Int?): ConversationPermissions = when (value) {

            1 -> ViewOnly
            2 -> ViewAndReply
            else -> NoAccess
        }
    }
}
