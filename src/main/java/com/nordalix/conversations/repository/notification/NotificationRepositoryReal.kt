/*
 * Holds notification texts in memory, one list per conversation. add appends to the list keyed by
 * the Uri's hash code, get reads that list, and clear drops it and reports its size through
 * telemetry.
 */
package com.nordalix.conversations.repository.notification

import android.net.Uri

import com.nordalix.conversations.telemetry.Telemetry

internal class NotificationRepositoryReal(private val telemetry: Telemetry) : NotificationRepository {

    // Hashed primitive value for conversation Uri to List Of Text Message
    private val cache = mutableMapOf<Int, MutableList<String>>()

    /**
     * Equal Uris give equal hash codes, so every call for one conversation reaches the same list.
     */
    private fun Uri.getId() = hashCode()

    override fun add(
        conversationUri: Uri,
        notificationText: String
    ) {
        val haveConversations = cache[conversationUri.getId()] ?: mutableListOf()
        haveConversations.add(notificationText)
        // The write-back stores a newly created list; for an existing list it reinserts the same
        // object.
        cache[conversationUri.getId()] = haveConversations
    }

    override fun clear(conversationUri: Uri) {
        telemetry.recordDebug("Removing Messages For Conversation: $conversationUri")
        telemetry.withTrace("NotificationRepositoryReal#clear") {
            val removed = cache.remove(conversationUri.getId())
            // Records 0 when no texts were stored for this Uri.
            it.putAttribute(ATTRIBUTE_CONVERSATIONS, (removed?.size ?: 0).toString())
        }
    }

    override fun get(conversationUri: Uri): List<String> {
        return cache[conversationUri.getId()] ?: emptyList()
    }

    private companion object {

        private const val ATTRIBUTE_CONVERSATIONS = "totalConversations"
    }
}
