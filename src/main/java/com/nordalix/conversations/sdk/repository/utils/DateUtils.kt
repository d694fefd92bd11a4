/*
 * Extension property rendering a Date as ISO 8601 text via Gson.
 */
package com.nordalix.conversations.sdk.repository.utils

import com.google.gson.internal.bind.util.ISO8601Utils
import java.util.Date

val Date.iso8601String: String
    get() = ISO8601Utils.format(this)
