/*
 * Serializes a value with the Moshi adapter for its reified class.
 */
package com.nordalix.conversations.extension

import com.squareup.moshi.Moshi

internal inline fun <reified T> Moshi.toJson(value: T): String = adapter(T::class.java).toJson(value)
