/*
 * Read-only queries over the conversation summary view, since no insert is declared here. Four of
 * the six select pairs cross assigned or unassigned with an optional status string. The other two
 * filter by status alone or by conversation id. Each returns a Query that does no work until
 * executed, and Transacter lets several reads run in one transaction.
 */
package com.nordalix.conversations.repository.conversations.summary

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

/**
 * The mapper overloads receive the view's columns in ConversationSummaryView's order; the others
 * yield ConversationSummaryView.
 */
interface ConversationSummaryViewQueries : Transacter {
    /**
     * Takes no filter argument. Because Query<T> requires T : Any, the mapper must return a
     * non-null value for every row it is given.
     */
    fun <T : Any> selectUnassignedConversationSummaries(mapper: (conversationId: String, createdAt: String, lastMessageId: String, unreadCount: Int, status: String, hasUnread: Boolean, lastMessageUpdatedAt: String, visitorId: String, name: String, displayName: String, email: String, phone: String, avatarUrl: String, presenceStatus: Long, connectionChannel: String?, connectionStatus: String?, assignee: String?) -> T): Query<T>

    fun selectUnassignedConversationSummaries(): Query<ConversationSummaryView>

    /**
     * status is a non-null String here, so a caller that wants every status uses the overload
     * without it.
     */
    fun <T : Any> selectUnassignedConversationSummariesWithStatus(status: String, mapper: (conversationId: String, createdAt: String, lastMessageId: String, unreadCount: Int, status: String, hasUnread: Boolean, lastMessageUpdatedAt: String, visitorId: String, name: String, displayName: String, email: String, phone: String, avatarUrl: String, presenceStatus: Long, connectionChannel: String?, connectionStatus: String?, assignee: String?) -> T): Query<T>

    fun selectUnassignedConversationSummariesWithStatus(status: String): Query<ConversationSummaryView>

    /**
     * agentId is nullable, so a caller may pass null. The signature leaves the matching of a null
     * id to the query itself.
     */
    fun <T : Any> selectAssignedConversationSummaries(agentId: String?, mapper: (conversationId: String, createdAt: String, lastMessageId: String, unreadCount: Int, status: String, hasUnread: Boolean, lastMessageUpdatedAt: String, visitorId: String, name: String, displayName: String, email: String, phone: String, avatarUrl: String, presenceStatus: Long, connectionChannel: String?, connectionStatus: String?, assignee: String?) -> T): Query<T>

    fun selectAssignedConversationSummaries(agentId: String?): Query<ConversationSummaryView>

    fun <T : Any> selectAssignedConversationSummariesWithStatus(agentId: String?, status: String, mapper: (conversationId: String, createdAt: String, lastMessageId: String, unreadCount: Int, status: String, hasUnread: Boolean, lastMessageUpdatedAt: String, visitorId: String, name: String, displayName: String, email: String, phone: String, avatarUrl: String, presenceStatus: Long, connectionChannel: String?, connectionStatus: String?, assignee: String?) -> T): Query<T>

    fun selectAssignedConversationSummariesWithStatus(agentId: String?, status: String): Query<ConversationSummaryView>

    /**
     * Returns a Query rather than a single row. A caller wanting one summary reads it with an
     * accessor such as executeAsOneOrNull, which also covers an id that matches nothing.
     */
    fun <T : Any> selectConversationSummariesById(id: String, mapper: (conversationId: String, createdAt: String, lastMessageId: String, unreadCount: Int, status: String, hasUnread: Boolean, lastMessageUpdatedAt: String, visitorId: String, name: String, displayName: String, email: String, phone: String, avatarUrl: String, presenceStatus: Long, connectionChannel: String?, connectionStatus: String?, assignee: String?) -> T): Query<T>

    fun selectConversationSummariesById(id: String): Query<ConversationSummaryView>

    /**
     * hasUnread arrives as a Boolean alongside the Int unreadCount. connectionChannel,
     * connectionStatus and assignee are the only columns the mapper may receive as null.
     */
    fun <T : Any> selectConversationSummariesWithStatus(status: String, mapper: (conversationId: String, createdAt: String, lastMessageId: String, unreadCount: Int, status: String, hasUnread: Boolean, lastMessageUpdatedAt: String, visitorId: String, name: String, displayName: String, email: String, phone: String, avatarUrl: String, presenceStatus: Long, connectionChannel: String?, connectionStatus: String?, assignee: String?) -> T): Query<T>

    fun selectConversationSummariesWithStatus(status: String): Query<ConversationSummaryView>
}
