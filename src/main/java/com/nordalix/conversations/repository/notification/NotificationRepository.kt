/*
 * Declares storage of notification texts per conversation, keyed by conversation Uri.
 */
package com.nordalix.conversations.repository.notification

import android.net.Uri

interface NotificationRepository {

    fun add(
        conversationUri: Uri,
        notificationText: String
    )

    fun get(conversationUri: Uri): List<String>

    fun clear(conversationUri: Uri)
}
