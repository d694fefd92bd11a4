/*
 * Persists conversations fetched from the API into the local database. Both public write overloads
 * funnel into the private write, which, inside one blocking transaction, stores side-loaded
 * messages and included entities first and then converts each network conversation to an entity
 * and inserts it through the writer cache. A NullPointerException during conversion or insert is
 * reported to telemetry rather than thrown.
 */
package com.nordalix.conversations.sdk.repository.conversations

import com.nordalix.conversations.repository.conversations.ConversationEntity
import com.nordalix.conversations.repository.conversations.ConversationEntityQueries
import com.nordalix.conversations.repository.networking.model.GetConversationByIdResponse
import com.nordalix.conversations.repository.networking.model.GetConversationsResponse
import com.nordalix.conversations.repository.networking.model.Message
import com.nordalix.conversations.sdk.repository.EntityFactory
import com.nordalix.conversations.sdk.repository.RxTransactionAdapter
import com.nordalix.conversations.sdk.repository.SideLoadWriter
import com.nordalix.conversations.sdk.repository.internal.ConversationsAppCache
import com.nordalix.conversations.sdk.repository.internal.WriterCache
import com.nordalix.conversations.sdk.repository.telemetry.asAnonymousString
import com.nordalix.conversations.telemetry.Telemetry

internal class ConversationWriter(
    private val rxTransactionAdapter: RxTransactionAdapter,
    private val sideLoadWriter: SideLoadWriter,
    private val conversationEntityQueries: ConversationEntityQueries,
    private val telemetry: Telemetry,
    conversationsAppCache: ConversationsAppCache
) {
    /**
     * Taken from the app cache, so it is shared with any other user of conversationsWriterCache
     * rather than owned by this writer.
     */
    private val writerCache: WriterCache<String, ConversationEntity> =
        conversationsAppCache.run { conversationsWriterCache }

    private fun writeConversation(networkConversation: NetworkConversation) {
        try {
            // The insert runs inside the block handed to writerCache.execute, keyed by the entity
            // id, so the cache controls whether and when the query is issued.
            EntityFactory.from(networkConversation).also { conversationEntity ->
                writerCache.execute(conversationEntity.id, conversationEntity) { entity ->
                    conversationEntityQueries.insert(entity)
                    telemetry.recordDebug("Inserted conversation=$entity, api conversation=$networkConversation")
                }
            }
        } catch (e: NullPointerException) {
            // Only this conversation is skipped; the exception does not escape, so the forEach in
            // write carries on with the remaining conversations.
            telemetry
                .recordInfo("networkConversation: ${networkConversation.asAnonymousString}")
            telemetry.recordNonFatalException(e)
        }
    }

    fun write(
        apiResponse: GetConversationsResponse,
        included: List<Any>?,
        apiMessages: List<Message> = emptyList()
    ) {
        val conversations: List<NetworkConversation> =
            apiResponse.data
        // A non-null included argument replaces the response's own included list, even when empty:
        // passing emptyList() writes no side loads at all.
        val includedEntities = included ?: apiResponse.included

        write(conversations, includedEntities, apiMessages)
    }

    fun write(
        apiResponse: GetConversationByIdResponse,
        included: List<Any> = emptyList()
    ) {
        // A single conversation is wrapped in a one-element list, and no messages are side-loaded.
        write(listOf(apiResponse.data), included)
    }

    private fun write(
        conversations: List<NetworkConversation>,
        included: List<Any>,
        apiMessages: List<Message> = emptyList()
    ) {
        // Order inside the transaction is messages, then included entities, then conversations.
        rxTransactionAdapter.blockingTransaction {
            sideLoadWriter.writeSideLoadedMessages(apiMessages)
            sideLoadWriter.write(included)
            telemetry.recordDebug("Inserted side loaded items. included=$included")
            conversations.forEach { conversation ->
                writeConversation(conversation)
            }
        }
    }
}
