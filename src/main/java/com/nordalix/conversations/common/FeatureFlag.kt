package com.nordalix.conversations.common

/**
 * toggle feature flag
 */
class FeatureFlag(val localValueId: Int)
