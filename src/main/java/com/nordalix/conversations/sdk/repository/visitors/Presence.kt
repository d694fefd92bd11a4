/*
 * Two-state visitor presence; a when over it needs no else branch.
 */
package com.nordalix.conversations.sdk.repository.visitors

sealed class Presence {
    object Online : Presence()
    object Offline : Presence()
}
