/*
 * Stores dates as epoch-millisecond longs and maps as Gson JSON strings in SharedPreferences,
 * writing asynchronously with apply.
 */
package com.nordalix.conversations.extension

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date

internal typealias EpochUTC = Long

/**
 * Marks a stored null date, so a Date at -1 ms also reads back as null.
 */
private const val NULL_DATE_VALUE: EpochUTC = -1

/**
 * Returns null both when the key is absent and when the sentinel is stored.
 */
internal fun SharedPreferences.getDate(key: String): Date? = if (contains(key)) {
    getLong(key, NULL_DATE_VALUE)
    .let { dateValueOrNull ->
        if (dateValueOrNull != NULL_DATE_VALUE) {
            Date(dateValueOrNull)
        } else {
            null
        }
    }
} else {
    null
}

internal inline fun <reified K, reified V> SharedPreferences.getJsonMap(key: String): Map<K, V>? = if (!contains(key)) {
    null
} else {
    val jsonString = getString(key, "{}")
    val typeToken = object : TypeToken<Map<K, V>?>() {}.type
    Gson().fromJson(jsonString, typeToken)
}

/**
 * A null value writes the sentinel rather than removing the key.
 */
internal fun SharedPreferences.putDate(key: String, value: Date?) = edit().putLong(key, value?.time ?: NULL_DATE_VALUE).apply()

internal fun <K, V> SharedPreferences.putJsonMap(key: String, map: Map<K, V>) = Gson().toJson(map).run {
    edit().putString(key, this).apply()
}
