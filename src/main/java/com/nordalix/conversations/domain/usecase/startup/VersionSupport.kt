/*
 * The two results of the version check, each a singleton object.
 */
package com.nordalix.conversations.domain.usecase.startup

internal sealed class VersionSupport {
    object Unsupported : VersionSupport()
    object Supported : VersionSupport()
}
