/*
 * Adds attributes to a Firebase performance Trace under fixed keys, and logs each pair through
 * Telemetry.recordInfo when a Telemetry is passed. Every public helper formats its value as a
 * string and goes through putAttributeWithInfo.
 */
package com.nordalix.conversations.extension

import com.nordalix.conversations.telemetry.Telemetry
import com.google.firebase.perf.metrics.Trace

private fun Trace.putAttributeWithInfo(key: String, value: String, telemetry: Telemetry? = null) {
    telemetry?.recordInfo("Key: $key, Value: $value")
    putAttribute(key, value)
}

/**
 * Uses the message, or toString when the message is null.
 */
internal fun Trace.putException(throwable: Throwable, telemetry: Telemetry? = null) {
    val exceptionMessage = throwable.message ?: throwable.toString()
    val key = "exception"

    putAttributeWithInfo(key, exceptionMessage, telemetry)
}

internal fun Trace.putResponse(responseMessage: String, telemetry: Telemetry? = null) {
    val key = "response"
    putAttributeWithInfo(key, responseMessage, telemetry)
}

internal fun Trace.putSuccess(success: Boolean, telemetry: Telemetry?) {
    val key = "wasSuccessful"
    val stringValue = success.toString()

    putAttributeWithInfo(key, stringValue, telemetry)
}

/**
 * Converts the numeric id to a string and delegates to the String overload.
 */
internal fun Trace.putUserId(userIdentifier: Long, telemetry: Telemetry? = null) {
    putUserId(userIdentifier.toString(), telemetry)
}

internal fun Trace.putUserId(userId: String, telemetry: Telemetry? = null) {
    val key = "userId"

    putAttributeWithInfo(key, userId, telemetry)
}
