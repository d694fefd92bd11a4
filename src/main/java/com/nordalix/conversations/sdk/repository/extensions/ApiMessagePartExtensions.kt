/*
 * Reads a download URL from a part's untyped properties map and overwrites those properties from
 * JSON text.
 */
package com.nordalix.conversations.sdk.repository.extensions

import com.nordalix.conversations.repository.networking.model.MessageAttributesParts as ApiMessageAttributesParts

internal val ApiMessageAttributesParts.downloadUrl: String
    get() = downloadUrlOrNull.orEmpty()

internal val ApiMessageAttributesParts.downloadUrlOrNull: String?
    get() {
        // If any property value is not a String or null, the whole map is rejected and no URL is
        // returned.
        val map = this.properties.asMutableMapWithTypes<String, String?>()

        map ?: return null

        return map["download_url"]
    }

internal fun ApiMessageAttributesParts.putJsonText(jsonText: String) {
    val map = this.properties?.asMutableMapWithTypes<String, Any?>()

    map ?: return

    // Clearing first makes this a replacement, not a merge; if jsonText is not valid JSON, asMap
    // is empty and the properties are left empty.
    map.clear()
    map.putAll(jsonText.asJSONObject.asMap)
}
