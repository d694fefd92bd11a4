/*
 * Lists the two environment values that LocalUser can store.
 */
package com.nordalix.conversations.repository.internal

internal enum class EnvironmentType {
    PRODUCTION, STAGING
}
