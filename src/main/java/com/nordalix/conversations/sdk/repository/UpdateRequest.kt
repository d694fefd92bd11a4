/*
 * Marker type with no members that constrains UpdateRepository's update parameter.
 */
package com.nordalix.conversations.sdk.repository

interface UpdateRequest
