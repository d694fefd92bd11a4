/*
 * Reads and rewrites an API message through its attribute parts, leaving the work on each part to
 * the part extensions.
 */
package com.nordalix.conversations.sdk.repository.extensions

import com.nordalix.conversations.repository.networking.model.Message as ApiMessage
import com.nordalix.conversations.repository.networking.model.MessageAttributesParts as ApiMessageAttributesParts

/**
 * Only TEXT parts are considered, and parts without a usable download_url are dropped, so the list
 * may be empty.
 */
internal val ApiMessage.downloadUrls: List<String>
    get() = this.attributes.parts
        .asSequence()
        .filter { it.type == ApiMessageAttributesParts.TypeEnum.TEXT }
        .map { it.downloadUrlOrNull }
        .filterNotNull()
        .toList()

/**
 * Every part, whatever its type, has its properties replaced by the same parsed JSON.
 */
internal fun ApiMessage.putJsonText(jsonText: String) {
    this.attributes.parts.forEach { it.putJsonText(jsonText) }
}
