/*
 * Declares how conversations are fetched from the server and stored, with only completion or error
 * reported.
 */
package com.nordalix.conversations.sdk.repository.conversations.common

import io.reactivex.Completable
import java.util.Date
import java.util.UUID

interface ConversationContentDownloader {
    fun downloadAllConversations(lastUpdate: Date?): Completable
    fun getConversation(uuid: UUID): Completable
}
