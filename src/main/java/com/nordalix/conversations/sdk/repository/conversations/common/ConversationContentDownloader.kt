package com.nordalix.conversations.sdk.repository.conversations.common

import lb.b_2
import java.util.Date
import java.util.UUID

interface ConversationContentDownloader {
    /**
     * lastUpdate may be null, in which case no update timestamp is sent.
     */
    fun downloadAllConversations(lastUpdate: Date?): b_2
    fun getConversation(uuid: UUID): b_2
}
