/*
 * Reports a release build only when BuildConfig.BUILD_TYPE exactly equals "release".
 */
package com.nordalix.conversations.common

import com.nordalix.conversations.BuildConfig

val isReleaseBuild: Boolean
    get() = BuildConfig.BUILD_TYPE.contentEquals("release")
