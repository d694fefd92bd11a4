/*
 * Reads rows of conversationSummaryView through a SQLDelight driver with six filters: unassigned,
 * unassigned with a status, by assignee, by assignee and status, by conversation id, and by
 * status. Each filter has two methods: a generic one that reads the seventeen columns from the
 * cursor by position and hands them to a caller's mapper, and a plain one that passes a mapper
 * building ConversationSummaryView. The five filters that take arguments use inner Query classes
 * whose execute binds those arguments, while the unassigned filter uses fixed SQL. Each query is
 * tied to its own copy-on-write list field, which the Query base uses to hold listening queries so
 * they can be told to re-run after data changes.
 */
package com.nordalix.conversations.repository.app

import com.nordalix.conversations.repository.conversations.summary.ConversationSummaryView
import com.nordalix.conversations.repository.conversations.summary.ConversationSummaryViewQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

/**
 * Extends TransacterImpl on the same driver that runs the reads below, so transactions and these
 * queries use one connection source.
 */
internal class ConversationSummaryViewQueriesImpl(
  private val database: ConversationsDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), ConversationSummaryViewQueries {
  /**
   * Holds the live Query objects of the unassigned query that have listeners. Copy-on-write lets
   * notification iterate while listeners are added or removed. Each of the six lists belongs to
   * exactly one query, so code that changes rows must notify the list of every query whose results
   * it affects.
   */
  internal val selectUnassignedConversationSummaries:
      MutableList<Query<*>> =
      copyOnWriteList()

  /**
   * Listener list for the unassigned-with-status query; filled by
   * SelectUnassignedConversationSummariesWithStatusQuery.
   */
  internal val selectUnassignedConversationSummariesWithStatus:
      MutableList<Query<*>> =
      copyOnWriteList()

  /**
   * Listener list for the assignee query, shared by every agentId value, including null.
   */
  internal val selectAssignedConversationSummaries:
      MutableList<Query<*>> =
      copyOnWriteList()

  /**
   * Listener list for the assignee-and-status query.
   */
  internal val selectAssignedConversationSummariesWithStatus:
      MutableList<Query<*>> =
      copyOnWriteList()

  /**
   * Listener list for lookups by conversation id.
   */
  internal val selectConversationSummariesById:
      MutableList<Query<*>> =
      copyOnWriteList()

  /**
   * Listener list for the status-only query.
   */
  internal val selectConversationSummariesWithStatus:
      MutableList<Query<*>> =
      copyOnWriteList()

  /**
   * Passes each column value by position into ConversationSummaryView, so the lambda's parameter
   * order must match both the cursor order and the constructor's order.
   */
  override fun selectUnassignedConversationSummaries(): Query<ConversationSummaryView> =
      selectUnassignedConversationSummaries { conversationId, createdAt, lastMessageId,
          messageCount, status, hasUnread, lastMessageUpdatedAt, visitorId, name, displayName, email,
          phone, avatarUrl, extra1, assignee, extra2, extra3 ->
    ConversationSummaryView(
      conversationId,
      createdAt,
      lastMessageId,
      messageCount,
      status,
      hasUnread,
      lastMessageUpdatedAt,
      visitorId,
      name,
      displayName,
      email,
      phone,
      avatarUrl,
      extra1,
      assignee,
      extra2,
      extra3
    )
  }

  /**
   * Builds a parameterless Query from fixed SQL; the cursor lambda runs once per row. Columns are
   * read by index in SELECT * order, so reordering the view's columns shifts every value. Columns
   * 0–13 use !!, so a NULL in any of them throws NullPointerException while mapping; only 14–16
   * may be null. hasUnread is true only when column 5 is exactly 1: 0 gives false, and so does 2.
   * message_count goes through toInt, which keeps the low 32 bits, so 4_294_967_297 becomes 1.
   */
  override fun <T : Any> selectUnassignedConversationSummaries(mapper: (
    conversation_id: String,
    created_at: String,
    last_message_id: String,
    message_count: Int,
    status: String,
    has_unread: Boolean,
    last_message_updated_at: String,
    visitor_id: String,
    name: String,
    display_name: String,
    email: String,
    phone: String,
    avatar_url: String,
    extra_1: Long,
    assignee: String?,
    extra_2: String?,
    extra_3: String?
  ) -> T): Query<T> = Query(1_310_602_357, selectUnassignedConversationSummaries, driver,
      "ConversationSummaryView.sq", "selectUnassignedConversationSummaries",
      """
      |SELECT *
      |FROM conversationSummaryView
      |WHERE assignee IS NULL
      |ORDER BY hasUnread DESC, lastMessageUpdatedAt DESC
      """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!.toInt(),
      cursor.getString(4)!!,
      cursor.getLong(5)!! == 1L,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11)!!,
      cursor.getString(12)!!,
      cursor.getLong(13)!!,
      cursor.getString(14),
      cursor.getString(15),
      cursor.getString(16)
    )
  }

  /**
   * The mapped column is named status_ so it does not shadow the status argument used as the
   * filter; under the WHERE clause it matches that argument on each returned row.
   */
  override fun selectUnassignedConversationSummariesWithStatus(status: kotlin.String):
      Query<ConversationSummaryView> = selectUnassignedConversationSummariesWithStatus(status) {
      conversationId, createdAt, lastMessageId, messageCount, status_, hasUnread,
      lastMessageUpdatedAt, visitorId, name, displayName, email, phone, avatarUrl, extra1, assignee,
      extra2, extra3 ->
    ConversationSummaryView(
      conversationId,
      createdAt,
      lastMessageId,
      messageCount,
      status_,
      hasUnread,
      lastMessageUpdatedAt,
      visitorId,
      name,
      displayName,
      email,
      phone,
      avatarUrl,
      extra1,
      assignee,
      extra2,
      extra3
    )
  }

  /**
   * Uses the same positional mapping as the unassigned overload. The query object keeps status, so
   * every execution, including re-runs after notification, binds the value given here.
   */
  override fun <T : Any> selectUnassignedConversationSummariesWithStatus(
    status: kotlin.String,
    mapper: (
      conversation_id: String,
      created_at: String,
      last_message_id: String,
      message_count: Int,
      status: String,
      has_unread: Boolean,
      last_message_updated_at: String,
      visitor_id: String,
      name: String,
      display_name: String,
      email: String,
      phone: String,
      avatar_url: String,
      extra_1: Long,
      assignee: String?,
      extra_2: String?,
      extra_3: String?
    ) -> T
  ): Query<T> = SelectUnassignedConversationSummariesWithStatusQuery(status) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!.toInt(),
      cursor.getString(4)!!,
      cursor.getLong(5)!! == 1L,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11)!!,
      cursor.getString(12)!!,
      cursor.getLong(13)!!,
      cursor.getString(14),
      cursor.getString(15),
      cursor.getString(16)
    )
  }

  /**
   * agentId may be null; the query class turns null into an IS NULL match rather than an equality
   * test.
   */
  override fun selectAssignedConversationSummaries(agentId: kotlin.String?):
      Query<ConversationSummaryView> = selectAssignedConversationSummaries(agentId) {
      conversationId, createdAt, lastMessageId, messageCount, status, hasUnread,
      lastMessageUpdatedAt, visitorId, name, displayName, email, phone, avatarUrl, extra1, assignee,
      extra2, extra3 ->
    ConversationSummaryView(
      conversationId,
      createdAt,
      lastMessageId,
      messageCount,
      status,
      hasUnread,
      lastMessageUpdatedAt,
      visitorId,
      name,
      displayName,
      email,
      phone,
      avatarUrl,
      extra1,
      assignee,
      extra2,
      extra3
    )
  }

  /**
   * Same column mapping as the other generic overloads. Only the query object differs, so a change
   * to the view's columns must be made in all six mappers alike.
   */
  override fun <T : Any> selectAssignedConversationSummaries(
    agentId: kotlin.String?,
    mapper: (
      conversation_id: String,
      created_at: String,
      last_message_id: String,
      message_count: Int,
      status: String,
      has_unread: Boolean,
      last_message_updated_at: String,
      visitor_id: String,
      name: String,
      display_name: String,
      email: String,
      phone: String,
      avatar_url: String,
      extra_1: Long,
      assignee: String?,
      extra_2: String?,
      extra_3: String?
    ) -> T
  ): Query<T> = SelectAssignedConversationSummariesQuery(agentId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!.toInt(),
      cursor.getString(4)!!,
      cursor.getLong(5)!! == 1L,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11)!!,
      cursor.getString(12)!!,
      cursor.getLong(13)!!,
      cursor.getString(14),
      cursor.getString(15),
      cursor.getString(16)
    )
  }

  /**
   * Renames the mapped status column to status_ for the same reason as the unassigned-with-status
   * overload.
   */
  override fun selectAssignedConversationSummariesWithStatus(agentId: kotlin.String?,
      status: kotlin.String): Query<ConversationSummaryView> =
      selectAssignedConversationSummariesWithStatus(agentId, status) { conversationId, createdAt,
      lastMessageId, messageCount, status_, hasUnread, lastMessageUpdatedAt, visitorId, name,
      displayName, email, phone, avatarUrl, extra1, assignee, extra2, extra3 ->
    ConversationSummaryView(
      conversationId,
      createdAt,
      lastMessageId,
      messageCount,
      status_,
      hasUnread,
      lastMessageUpdatedAt,
      visitorId,
      name,
      displayName,
      email,
      phone,
      avatarUrl,
      extra1,
      assignee,
      extra2,
      extra3
    )
  }

  /**
   * Both arguments are kept by the query object and bound on each run in the order agentId, then
   * status.
   */
  override fun <T : Any> selectAssignedConversationSummariesWithStatus(
    agentId: kotlin.String?,
    status: kotlin.String,
    mapper: (
      conversation_id: String,
      created_at: String,
      last_message_id: String,
      message_count: Int,
      status: String,
      has_unread: Boolean,
      last_message_updated_at: String,
      visitor_id: String,
      name: String,
      display_name: String,
      email: String,
      phone: String,
      avatar_url: String,
      extra_1: Long,
      assignee: String?,
      extra_2: String?,
      extra_3: String?
    ) -> T
  ): Query<T> = SelectAssignedConversationSummariesWithStatusQuery(agentId, status) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!.toInt(),
      cursor.getString(4)!!,
      cursor.getLong(5)!! == 1L,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11)!!,
      cursor.getString(12)!!,
      cursor.getLong(13)!!,
      cursor.getString(14),
      cursor.getString(15),
      cursor.getString(16)
    )
  }

  /**
   * Returns every row with that conversationId, not a single value; the caller decides how to
   * treat zero or several rows.
   */
  override fun selectConversationSummariesById(id: kotlin.String):
      Query<ConversationSummaryView> = selectConversationSummariesById(id) { conversationId,
      createdAt, lastMessageId, messageCount, status, hasUnread, lastMessageUpdatedAt, visitorId,
      name, displayName, email, phone, avatarUrl, extra1, assignee, extra2, extra3 ->
    ConversationSummaryView(
      conversationId,
      createdAt,
      lastMessageId,
      messageCount,
      status,
      hasUnread,
      lastMessageUpdatedAt,
      visitorId,
      name,
      displayName,
      email,
      phone,
      avatarUrl,
      extra1,
      assignee,
      extra2,
      extra3
    )
  }

  /**
   * Same positional mapping; the SQL for this lookup has no ORDER BY, so the database decides the
   * order of the rows.
   */
  override fun <T : Any> selectConversationSummariesById(id: kotlin.String,
      mapper: (
    conversation_id: String,
    created_at: String,
    last_message_id: String,
    message_count: Int,
    status: String,
    has_unread: Boolean,
    last_message_updated_at: String,
    visitor_id: String,
    name: String,
    display_name: String,
    email: String,
    phone: String,
    avatar_url: String,
    extra_1: Long,
    assignee: String?,
    extra_2: String?,
    extra_3: String?
  ) -> T): Query<T> = SelectConversationSummariesByIdQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!.toInt(),
      cursor.getString(4)!!,
      cursor.getLong(5)!! == 1L,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11)!!,
      cursor.getString(12)!!,
      cursor.getLong(13)!!,
      cursor.getString(14),
      cursor.getString(15),
      cursor.getString(16)
    )
  }

  /**
   * status_ avoids shadowing the filter argument, as in the other status overloads.
   */
  override fun selectConversationSummariesWithStatus(status: kotlin.String):
      Query<ConversationSummaryView> = selectConversationSummariesWithStatus(status) {
      conversationId, createdAt, lastMessageId, messageCount, status_, hasUnread,
      lastMessageUpdatedAt, visitorId, name, displayName, email, phone, avatarUrl, extra1, assignee,
      extra2, extra3 ->
    ConversationSummaryView(
      conversationId,
      createdAt,
      lastMessageId,
      messageCount,
      status_,
      hasUnread,
      lastMessageUpdatedAt,
      visitorId,
      name,
      displayName,
      email,
      phone,
      avatarUrl,
      extra1,
      assignee,
      extra2,
      extra3
    )
  }

  /**
   * Filters on status alone, so results mix assigned and unassigned conversations.
   */
  override fun <T : Any> selectConversationSummariesWithStatus(
    status: kotlin.String,
    mapper: (
      conversation_id: String,
      created_at: String,
      last_message_id: String,
      message_count: Int,
      status: String,
      has_unread: Boolean,
      last_message_updated_at: String,
      visitor_id: String,
      name: String,
      display_name: String,
      email: String,
      phone: String,
      avatar_url: String,
      extra_1: Long,
      assignee: String?,
      extra_2: String?,
      extra_3: String?
    ) -> T
  ): Query<T> = SelectConversationSummariesWithStatusQuery(status) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!.toInt(),
      cursor.getString(4)!!,
      cursor.getLong(5)!! == 1L,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11)!!,
      cursor.getString(12)!!,
      cursor.getLong(13)!!,
      cursor.getString(14),
      cursor.getString(15),
      cursor.getString(16)
    )
  }

  /**
   * Inner class so execute can reach the outer driver. Passing the matching list to the Query base
   * makes this query's listeners part of that list.
   */
  private inner class SelectUnassignedConversationSummariesWithStatusQuery<out T : Any>(
    @JvmField
    public val status: kotlin.String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectUnassignedConversationSummariesWithStatus, mapper) {
    /**
     * Runs each time results are requested, including re-runs after a notification. The final 1 is
     * the number of ? placeholders to bind. Rows come back unread first, then by
     * lastMessageUpdatedAt descending.
     */
    override fun execute(): SqlCursor =
        driver.executeQuery(977_076_909,
        """
    |SELECT *
    |FROM conversationSummaryView
    |WHERE assignee IS NULL AND status = ?
    |ORDER BY hasUnread DESC, lastMessageUpdatedAt DESC
    """.trimMargin(), 1) {
      // Placeholder indices start at 1, so the single ? is index 1.
      bindString(1, status)
    }

    /**
     * Identifies the query as its .sq file plus label, the same form passed to the unassigned
     * Query factory.
     */
    override fun toString(): kotlin.String =
        "ConversationSummaryView.sq:selectUnassignedConversationSummariesWithStatus"
  }

  /**
   * agentId is nullable, unlike the other query classes' arguments, and the SQL text depends on
   * it.
   */
  private inner class SelectAssignedConversationSummariesQuery<out T : Any>(
    @JvmField
    public val agentId: kotlin.String?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectAssignedConversationSummaries, mapper) {
    /**
     * The SQL text is built on each call. A null agentId gives "assignee IS ?" bound to NULL,
     * which matches unassigned rows, the same rows selectUnassignedConversationSummaries returns.
     * "assignee = ?" bound to NULL would match nothing under SQL comparison rules. With agentId
     * "a7" the text is "assignee = ?" bound to "a7". No identifier is passed because the text is
     * not fixed.
     */
    override fun execute(): SqlCursor =
        driver.executeQuery(null, """
    |SELECT *
    |FROM conversationSummaryView
    |WHERE assignee ${ if (agentId == null) "IS" else "=" } ?
    |ORDER BY hasUnread DESC, lastMessageUpdatedAt DESC
    """.trimMargin(), 1) {
      // bindString takes a nullable value here; null binds SQL NULL, which the IS form above
      // relies on.
      bindString(1, agentId)
    }

    /**
     * Same label for both the IS and = forms of the SQL.
     */
    override fun toString(): kotlin.String =
        "ConversationSummaryView.sq:selectAssignedConversationSummaries"
  }

  /**
   * Holds two arguments, and the SQL text depends on whether agentId is null.
   */
  private inner class SelectAssignedConversationSummariesWithStatusQuery<out T : Any>(
    @JvmField
    public val agentId: kotlin.String?,
    @JvmField
    public val status: kotlin.String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectAssignedConversationSummariesWithStatus, mapper) {
    /**
     * Uses the same IS or = switch on assignee as the assignee-only query; status always uses "=
     * ?", so there are exactly two placeholders.
     */
    override fun execute(): SqlCursor =
        driver.executeQuery(null, """
    |SELECT *
    |FROM conversationSummaryView
    |WHERE assignee ${ if (agentId == null) "IS" else "=" } ? AND status = ?
    |ORDER BY hasUnread DESC, lastMessageUpdatedAt DESC
    """.trimMargin(), 2) {
      // The first ? belongs to assignee, so agentId must be bound first.
      bindString(1, agentId)
      // The second ? is the status test; swapping these binds would compare assignee with the
      // status value.
      bindString(2, status)
    }

    /**
     * Names the query for identification, matching its .sq label.
     */
    override fun toString(): kotlin.String =
        "ConversationSummaryView.sq:selectAssignedConversationSummariesWithStatus"
  }

  /**
   * id is non-null, so this lookup always binds a string and never matches through NULL.
   */
  private inner class SelectConversationSummariesByIdQuery<out T : Any>(
    @JvmField
    public val id: kotlin.String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectConversationSummariesById, mapper) {
    /**
     * Plain equality on conversationId with no ordering, unlike the other five queries.
     */
    override fun execute(): SqlCursor =
        driver.executeQuery(1_575_778_638,
        """
    |SELECT *
    |FROM conversationSummaryView
    |WHERE conversationId = ?
    """.trimMargin(), 1) {
      // Binds the requested id to the only placeholder.
      bindString(1, id)
    }

    /**
     * Label used to identify this query.
     */
    override fun toString(): kotlin.String =
        "ConversationSummaryView.sq:selectConversationSummariesById"
  }

  /**
   * Registers in the status-only listener list; the query keeps status for every re-run.
   */
  private inner class SelectConversationSummariesWithStatusQuery<out T : Any>(
    @JvmField
    public val status: kotlin.String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectConversationSummariesWithStatus, mapper) {
    /**
     * Status is the only filter, with the same unread-first, newest-first order as the other list
     * queries.
     */
    override fun execute(): SqlCursor =
        driver.executeQuery(-848_211_756,
        """
    |SELECT *
    |FROM conversationSummaryView
    |WHERE status = ?
    |ORDER BY hasUnread DESC, lastMessageUpdatedAt DESC
    """.trimMargin(), 1) {
      // Binds status to the single placeholder at index 1.
      bindString(1, status)
    }

    /**
     * Label used to identify the status-only query.
     */
    override fun toString(): kotlin.String =
        "ConversationSummaryView.sq:selectConversationSummariesWithStatus"
  }
}
