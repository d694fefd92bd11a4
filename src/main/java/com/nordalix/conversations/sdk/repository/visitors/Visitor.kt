/*
 * Immutable SDK view of a visitor, built by two factory functions: one from the networking model,
 * one from a stored database row. Callers get the same type whichever source fed it.
 */
package com.nordalix.conversations.sdk.repository.visitors

import com.nordalix.conversations.repository.visitors.VisitorEntity
import com.nordalix.conversations.sdk.repository.extensions.presenceStatusCode
import com.nordalix.conversations.sdk.repository.extensions.toPresence
import com.nordalix.conversations.sdk.repository.extensions.uuid
import java.util.UUID

data class Visitor(
    val id: UUID,
    val name: String,
    val displayName: String,
    val email: String,
    val phone: String,
    val avatarUrl: String,
    val presence: Presence
) {

    companion object {
        /**
         * Maps the networking model; both name fields take attributes.displayName, and presence is
         * read from the channels' status code.
         */
        fun from(visitor: VisitorApiModel): Visitor {
            return with(visitor) {
                Visitor(
                    id = id,
                    name = attributes.displayName,
                    displayName = attributes.displayName,
                    email = attributes.email,
                    phone = attributes.phone,
                    avatarUrl = attributes.avatarUrl,
                    presence = attributes.channels.presenceStatusCode.toPresence
                )
            }
        }

        /**
         * Maps a stored row; its string id is turned into a UUID and its stored presence status
         * into Presence.
         */
        fun from(visitorEntity: VisitorEntity): Visitor {
            return with(visitorEntity) {
                Visitor(
                    id = id.uuid,
                    name = name,
                    displayName = displayName,
                    email = email,
                    phone = phone,
                    avatarUrl = avatarUrl,
                    presence = presenceStatus.toPresence
                )
            }
        }
    }
}
