/*
 * Represents presence as singleton states, so a when over it can be exhaustive.
 */
package com.nordalix.conversations.repository.data

sealed class Presence {
    object Online : Presence()
    object Offline : Presence()
}
