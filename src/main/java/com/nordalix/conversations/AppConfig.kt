package com.nordalix.conversations

/**
 * Fixed values; isDebugEnabled = false makes App plant the crash-reporting tree.
 */
class AppConfig {
    val isDebugEnabled = false
    val isAnalyticsEnabled = true
    val versionCode = 100930
}
