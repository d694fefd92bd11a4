/*
 * Turns a nullable Date into a US-locale string in one of three patterns, and returns an empty
 * string for null. A new SimpleDateFormat is built on each call and uses the default time zone.
 */
package com.nordalix.conversations.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal fun Date?.formatLastMessageDate(): String = this?.run {
    val dateToString = SimpleDateFormat("M/d h:mm a", Locale.US)
    dateToString.format(this) ?: ""
} ?: ""

internal fun Date?.formatMessageHeaderDate(): String = this?.run {
    val dateToString = SimpleDateFormat("MMMM d, yyyy, h:mm a", Locale.US)
    dateToString.format(this) ?: ""
} ?: ""

internal val Date?.asEmailSubjectTimestamp: String
    get() = this?.run {
        val dateToString = SimpleDateFormat("EEE MMM d, yyyy", Locale.US)
        dateToString.format(this) ?: ""
    } ?: ""
