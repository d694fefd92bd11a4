/*
 * Fixed build flags and a version code, injected wherever configuration is needed.
 */
package com.nordalix.conversations

import javax.inject.Inject

class AppConfig @Inject constructor() {
    val isDebugEnabled = false
    val isAnalyticsEnabled = true
    val versionCode = 100930
}
