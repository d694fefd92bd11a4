/*
 * Holds the version number compared against the configured minimum supported version.
 */
package com.nordalix.conversations.domain.usecase.startup

internal data class VersionSupportRequest(val versionNumber: Int)
