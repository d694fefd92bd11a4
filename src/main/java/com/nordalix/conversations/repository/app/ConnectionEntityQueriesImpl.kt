/*
 * Inserts one connection row, then tells the conversation-summary queries to refresh, because the
 * summary view reads each connection's channel and status.
 */
package com.nordalix.conversations.repository.app

import com.nordalix.conversations.repository.connections.ConnectionEntity
import com.nordalix.conversations.repository.connections.ConnectionEntityQueries
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

internal class ConnectionEntityQueriesImpl(
  private val database: ConversationsDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), ConnectionEntityQueries {
  public override fun insert(connectionEntity: ConnectionEntity) {
    // The table's id is PRIMARY KEY ON CONFLICT REPLACE, so inserting an id that already exists
    // overwrites that row instead of failing.
    driver.execute(-2009752408, """
        |INSERT INTO connectionEntity (id, channel, status)
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          bindString(1, connectionEntity.id)
          bindString(2, connectionEntity.channel)
          bindString(3, connectionEntity.status)
        }
    // Only the six summary-view listener lists are notified. The view left-joins connectionEntity
    // on connectionId, so a new or replaced connection can change connectionChannel and
    // connectionStatus in those results.
    notifyQueries(-2009752408) {
        database.conversationSummaryViewQueries.selectUnassignedConversationSummaries +  
        database.conversationSummaryViewQueries.selectUnassignedConversationSummariesWithStatus +  
        database.conversationSummaryViewQueries.selectAssignedConversationSummaries +  
        database.conversationSummaryViewQueries.selectAssignedConversationSummariesWithStatus +  
        database.conversationSummaryViewQueries.selectConversationSummariesById +  
        database.conversationSummaryViewQueries.selectConversationSummariesWithStatus  
    }
  }
}
