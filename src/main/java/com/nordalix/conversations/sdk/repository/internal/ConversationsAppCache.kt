/*
 * Holds process-wide writer caches, one per stored entity kind and each keyed by a String, plus a
 * map from UUID to sender lists. Sending a write through a cache's execute runs it only when the
 * value differs from the last one seen for that key. clearAllCaches resets every cache at once.
 */
package com.nordalix.conversations.sdk.repository.internal

import com.nordalix.conversations.repository.agents.AgentEntity
import com.nordalix.conversations.repository.bots.BotEntity
import com.nordalix.conversations.repository.connections.ConnectionEntity
import com.nordalix.conversations.repository.conversations.ConversationEntity
import com.nordalix.conversations.repository.data.Sender
import com.nordalix.conversations.repository.messages.FormOptionEntity
import com.nordalix.conversations.repository.messages.MessageEntity
import com.nordalix.conversations.repository.messages.MessagePartConversationUpdateEntity
import com.nordalix.conversations.repository.messages.MessagePartFormEntity
import com.nordalix.conversations.repository.messages.MessagePartMediaEntity
import com.nordalix.conversations.repository.messages.MessagePartQuestionEntity
import com.nordalix.conversations.repository.messages.MessagePartSubjectEntity
import com.nordalix.conversations.repository.messages.MessagePartTextEntity
import com.nordalix.conversations.repository.visitors.VisitorEntity
import java.util.UUID

/**
 * Being an object, one instance and its maps are shared by every caller in the process.
 */
object ConversationsAppCache {
    /**
     * The entity type parameter fixes which values each cache accepts.
     */
    val conversationsWriterCache = WriterCache<String, ConversationEntity>()
    val visitorWriterCache = WriterCache<String, VisitorEntity>()
    val agentWriterCache = WriterCache<String, AgentEntity>()
    val botWriterCache = WriterCache<String, BotEntity>()
    val connectionWriterCache = WriterCache<String, ConnectionEntity>()
    val messageWriterCache = WriterCache<String, MessageEntity>()
    val messagePartSubjectWriterCache = WriterCache<String, MessagePartSubjectEntity>()
    val messageFormEntityWriterCache = WriterCache<String, MessagePartFormEntity>()
    val formOptionEntityWriterCache = WriterCache<String, FormOptionEntity>()
    val messagePartMediaWriterCache = WriterCache<String, MessagePartMediaEntity>()
    val messagePartQuestionWriterCache = WriterCache<String, MessagePartQuestionEntity>()
    val messagePartConversationUpdateWriterCache = WriterCache<String, MessagePartConversationUpdateEntity>()
    val messagePartTextWriterCache = WriterCache<String, MessagePartTextEntity>()

    /**
     * A plain mutable map with no change tracking, whose entries stay until they are removed or
     * clearAllCaches empties it.
     */
    val senderCache: MutableMap<UUID, List<Sender>> = mutableMapOf()

    /**
     * Forgets every remembered value in all thirteen writer caches and empties senderCache. The
     * next execute for any key then runs its block again, even if the value matches what was
     * written before.
     */
    fun clearAllCaches() {
        conversationsWriterCache.removeAll()
        visitorWriterCache.removeAll()
        agentWriterCache.removeAll()
        botWriterCache.removeAll()
        connectionWriterCache.removeAll()
        messageWriterCache.removeAll()
        messagePartSubjectWriterCache.removeAll()
        messageFormEntityWriterCache.removeAll()
        formOptionEntityWriterCache.removeAll()
        messagePartMediaWriterCache.removeAll()
        messagePartQuestionWriterCache.removeAll()
        messagePartConversationUpdateWriterCache.removeAll()
        messagePartTextWriterCache.removeAll()
        senderCache.clear()
    }
}
