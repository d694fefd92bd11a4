package com.nordalix.conversations.repository.authentication

/**
 * A representation of the domains that can be interacted with.
 *
 * @property value The string representation of the domain.
 */
sealed class Domain {
    abstract val value: String

    /**
     * Data classes compare by subclass and value, so an added Production with another value is a
     * distinct domain.
     */
    data class Staging(override val value: String = "stage-server.example") : Domain()

    data class Production(override val value: String = "main-server.example") : Domain()

    data class Testing(override val value: String = "main-server.example") : Domain()
}
