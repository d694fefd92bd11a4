/*
 * Builds the conversations database, handing one driver to fifteen queries objects, and defines
 * how the SQLite schema is created or upgraded to version 29. A fresh database goes through
 * Schema.create, which makes fourteen tables and conversationSummaryView in one pass. An existing
 * database goes through Schema.migrate, which runs one guarded block per version step in ascending
 * order. Each queries object gets this database, so a write in one can notify listener lists held
 * by another, as the conversation and connection inserts do for the summary view.
 */
package com.nordalix.conversations.repository.app

import com.nordalix.conversations.repository.ConversationsDatabase
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

/**
 * Lets callers reach Schema through ConversationsDatabase::class without naming the internal
 * implementation class.
 */
internal val KClass<ConversationsDatabase>.schema: SqlDriver.Schema
  get() = ConversationsDatabaseImpl.Schema

/**
 * Each call builds a separate ConversationsDatabaseImpl with its own queries objects and listener
 * lists. Two instances over one driver do not notify each other's queries.
 */
internal fun KClass<ConversationsDatabase>.newInstance(driver: SqlDriver): ConversationsDatabase =
    ConversationsDatabaseImpl(driver)

/**
 * One driver is shared by TransacterImpl and all fifteen queries objects, so statements and
 * transactions from any of them go through the same driver.
 */
internal class ConversationsDatabaseImpl(driver: SqlDriver): TransacterImpl(driver), ConversationsDatabase {
    // Each initializer hands over this before the later properties are assigned.
    // ConnectionEntityQueriesImpl and ConversationEntityQueriesImpl read database only inside
    // notifyQueries lambdas, which run at write time after construction has finished.
    override val agentEntityQueries: AgentEntityQueriesImpl = AgentEntityQueriesImpl(this, driver)
    override val botEntityQueries: BotEntityQueriesImpl = BotEntityQueriesImpl(this, driver)
    override val connectionEntityQueries: ConnectionEntityQueriesImpl =
        ConnectionEntityQueriesImpl(this, driver)
    override val conversationEntityQueries: ConversationEntityQueriesImpl =
        ConversationEntityQueriesImpl(this, driver)
    override val conversationSummaryViewQueries: ConversationSummaryViewQueriesImpl =
        ConversationSummaryViewQueriesImpl(this, driver)
    override val formOptionEntityQueries: FormOptionEntityQueriesImpl =
        FormOptionEntityQueriesImpl(this, driver)
    override val messageEntityQueries: MessageEntityQueriesImpl =
        MessageEntityQueriesImpl(this, driver)
    override val messagePartConversationUpdateEntityQueries:
        MessagePartConversationUpdateEntityQueriesImpl =
        MessagePartConversationUpdateEntityQueriesImpl(this, driver)
    override val messagePartFormEntityQueries: MessagePartFormEntityQueriesImpl =
        MessagePartFormEntityQueriesImpl(this, driver)
    override val messagePartMediaEntityQueries: MessagePartMediaEntityQueriesImpl =
        MessagePartMediaEntityQueriesImpl(this, driver)
    override val messagePartQuestionEntityQueries: MessagePartQuestionEntityQueriesImpl =
        MessagePartQuestionEntityQueriesImpl(this, driver)
    override val messagePartSubjectEntityQueries: MessagePartSubjectEntityQueriesImpl =
        MessagePartSubjectEntityQueriesImpl(this, driver)
    override val messagePartTextEntityQueries: MessagePartTextEntityQueriesImpl =
        MessagePartTextEntityQueriesImpl(this, driver)
    override val userMeQueries: UserMeQueriesImpl = UserMeQueriesImpl(this, driver)
    override val visitorEntityQueries: VisitorEntityQueriesImpl =
        VisitorEntityQueriesImpl(this, driver)

    // The schema is a singleton object. Its version and the numbered steps in migrate must stay in
    // step with each other.
    public object Schema : SqlDriver.Schema {
        // This must be one more than the highest step in migrate, which is 28. Raising it without
        // a matching oldVersion <= 29 block leaves upgraded databases on the old layout while
        // create() builds the new one.
        override val version: Int
            get() = 29

        // Builds the version-29 layout directly, with tables first and the view last. The
        // definitions here match what the migrate steps leave after step 28. A change to any table
        // or the view therefore also needs a new migrate step and a version bump.
        override fun create(driver: SqlDriver) {
            // Every DDL call in create and migrate passes a null identifier and 0 parameters.
            // These are one-off statements with no bound arguments.
            driver.execute(null, """
                |CREATE TABLE messagePartFormEntity (
                |    messageId TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                |    id TEXT NOT NULL
                |)
                """.trimMargin(), 0)
            // senderId is nullable, as step 27 made it. position is an INTEGER NOT NULL column
            // that step 13 added.
            driver.execute(null, """
                |CREATE TABLE messageEntity (
                |    id TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                |    conversationId TEXT NOT NULL,
                |    senderId TEXT,
                |    senderType TEXT NOT NULL,
                |    sourceChannel TEXT NOT NULL,
                |    destinationChannel TEXT NOT NULL,
                |    createdAt TEXT NOT NULL,
                |    updatedAt TEXT NOT NULL,
                |    position INTEGER NOT NULL
                |)
                """.trimMargin(), 0)
            driver.execute(null, """
                |CREATE TABLE messagePartTextEntity (
                |    messageId TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                |    text TEXT NOT NULL,
                |    html TEXT NOT NULL
                |)
                """.trimMargin(), 0)
            driver.execute(null, """
                |CREATE TABLE messagePartConversationUpdateEntity (
                |    messageId TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                |    field TEXT NOT NULL,
                |    reason TEXT,
                |    currentValue TEXT,
                |    previousValue TEXT
                |)
                """.trimMargin(), 0)
            // This is the only table with a composite key. The same option id under two messageIds
            // gives two rows, while a repeated (messageId, id) pair replaces the earlier row.
            driver.execute(null, """
                |CREATE TABLE formOptionEntity (
                |    messageId TEXT NOT NULL,
                |    id TEXT NOT NULL,
                |    type TEXT NOT NULL,
                |    label TEXT NOT NULL,
                |    response TEXT,
                |    position INTEGER NOT NULL,
                |
                |    PRIMARY KEY (messageId, id) ON CONFLICT REPLACE
                |)
                """.trimMargin(), 0)
            driver.execute(null, """
                |CREATE TABLE messagePartQuestionEntity (
                |    messageId TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                |    question TEXT NOT NULL,
                |    fieldTitle TEXT NOT NULL,
                |    response TEXT
                |)
                """.trimMargin(), 0)
            driver.execute(null, """
                |CREATE TABLE messagePartMediaEntity (
                |    messageId TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                |    type TEXT NOT NULL,
                |    mimeType TEXT NOT NULL,
                |    url TEXT NOT NULL
                |)
                """.trimMargin(), 0)
            driver.execute(null, """
                |CREATE TABLE messagePartSubjectEntity (
                |    messageId TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                |    text TEXT NOT NULL
                |)
                """.trimMargin(), 0)
            // Conversations point at this table through connectionId. The view reads channel and
            // status from it through a LEFT OUTER JOIN.
            driver.execute(null, """
                |CREATE TABLE connectionEntity (
                |    id TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                |    channel TEXT NOT NULL,
                |    status TEXT NOT NULL
                |)
                """.trimMargin(), 0)
            // Column order matters here. The conversation reads use SELECT * and fixed cursor
            // indexes 0 to 8, with assignee last. A migrated database gets assignee appended by
            // ALTER TABLE at step 21, which puts it in the same last position.
            driver.execute(null, """
                |CREATE TABLE conversationEntity (
                |    id TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                |    visitorId TEXT NOT NULL,
                |    status TEXT NOT NULL,
                |    lastMessageId TEXT NOT NULL,
                |    unreadCount INTEGER NOT NULL,
                |    createdAt TEXT NOT NULL,
                |    lastMessageUpdatedAt TEXT NOT NULL,
                |    connectionId TEXT NOT NULL,
                |    assignee TEXT
                |)
                """.trimMargin(), 0)
            driver.execute(null, """
                |CREATE TABLE userMeEntity (
                |    id TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE
                |)
                """.trimMargin(), 0)
            // permission and status are nullable, matching the agent definition left by step 28.
            driver.execute(null, """
                |CREATE TABLE agentEntity (
                |    id TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                |    userId INTEGER NOT NULL,
                |    type TEXT NOT NULL,
                |    avatarUrl TEXT NOT NULL,
                |    displayName TEXT NOT NULL,
                |    createdAt TEXT NOT NULL,
                |    updatedAt TEXT NOT NULL,
                |    permission INTEGER,
                |    status TEXT
                |)
                """.trimMargin(), 0)
            // presenceStatus is NOT NULL, while lastSeenAt may be null. Both were added at step
            // 14.
            driver.execute(null, """
                |CREATE TABLE visitorEntity (
                |    id TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                |    name TEXT NOT NULL,
                |    displayName TEXT NOT NULL,
                |    email TEXT NOT NULL,
                |    phone TEXT NOT NULL,
                |    avatarUrl TEXT NOT NULL,
                |    presenceStatus INTEGER NOT NULL,
                |    lastSeenAt TEXT
                |)
                """.trimMargin(), 0)
            driver.execute(null, """
                |CREATE TABLE botEntity (
                |    id TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                |    type TEXT NOT NULL,
                |    avatarUrl TEXT NOT NULL,
                |    displayName TEXT NOT NULL,
                |    createdAt TEXT NOT NULL,
                |    updatedAt TEXT NOT NULL
                |)
                """.trimMargin(), 0)
            // The view has one row per conversation that has both a matching visitor and a
            // matching last message, because those two are inner joins. A missing connection only
            // makes connectionChannel and connectionStatus null, because that join is LEFT OUTER.
            // hasUnread is the comparison's 1 or 0: unreadCount 3 gives 1 and 0 gives 0. The
            // unqualified visitorId, connectionId and lastMessageId in the ON clauses resolve to
            // conversationEntity, since no other joined table has columns with those names.
            driver.execute(null, """
                |CREATE VIEW conversationSummaryView AS
                |SELECT conversationEntity.id AS conversationId,
                |    conversationEntity.createdAt,
                |    messageEntity.id AS lastMessageId,
                |    conversationEntity.unreadCount,
                |    conversationEntity.status,
                |    conversationEntity.unreadCount > 0 AS hasUnread,
                |    conversationEntity.lastMessageUpdatedAt,
                |    visitorEntity.id AS visitorId,
                |    visitorEntity.name,
                |    visitorEntity.displayName,
                |    visitorEntity.email,
                |    visitorEntity.phone,
                |    visitorEntity.avatarUrl,
                |    visitorEntity.presenceStatus,
                |    connectionEntity.channel AS connectionChannel,
                |    connectionEntity.status AS connectionStatus,
                |    conversationEntity.assignee
                |FROM conversationEntity
                |JOIN visitorEntity ON visitorId = visitorEntity.id
                |LEFT OUTER JOIN connectionEntity ON connectionId = connectionEntity.id
                |JOIN messageEntity ON lastMessageId = messageEntity.id
                """.trimMargin(), 0)
        }

        // Each block is guarded by oldVersion <= k && newVersion > k and moves the schema from
        // version k to k + 1. For example, oldVersion 20 and newVersion 29 run steps 20 through 28
        // in order, and every earlier block is skipped. Steps that DROP a table discard all of its
        // rows.
        override fun migrate(
            driver: SqlDriver,
            oldVersion: Int,
            newVersion: Int
        ) {
            // Step 1 creates conversationEntity with a plain PRIMARY KEY. Inserting a duplicate id
            // here raises a constraint error rather than replacing the row.
            if (oldVersion <= 1 && newVersion > 1) {
                driver.execute(null, """
                    |CREATE TABLE conversationEntity (
                    |    id TEXT NOT NULL PRIMARY KEY,
                    |    visitorId TEXT NOT NULL,
                    |    status TEXT NOT NULL,
                    |    lastMessageId TEXT NOT NULL,
                    |    unreadCount INTEGER NOT NULL,
                    |    createdAt TEXT NOT NULL
                    |)
                    """.trimMargin(), 0)
            }
            // Step 2 drops conversationEntity with its rows and recreates it with ON CONFLICT
            // REPLACE, so later inserts of an existing id overwrite that row.
            if (oldVersion <= 2 && newVersion > 2) {
                driver.execute(null, """DROP TABLE conversationEntity""", 0)

                driver.execute(null, """
                    |CREATE TABLE conversationEntity (
                    |    id TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                    |    visitorId TEXT NOT NULL,
                    |    status TEXT NOT NULL,
                    |    lastMessageId TEXT NOT NULL,
                    |    unreadCount INTEGER NOT NULL,
                    |    createdAt TEXT NOT NULL
                    |)
                    """.trimMargin(), 0)
            }
            // Step 3 adds the first agentEntity, which has no permission or status columns. Steps
            // 22, 25 and 28 later rebuild it.
            if (oldVersion <= 3 && newVersion > 3) {
                driver.execute(null, """
                    |CREATE TABLE agentEntity (
                    |    id TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                    |    userId INTEGER NOT NULL,
                    |    type TEXT NOT NULL,
                    |    avatarUrl TEXT NOT NULL,
                    |    displayName TEXT NOT NULL,
                    |    createdAt TEXT NOT NULL,
                    |    updatedAt TEXT NOT NULL
                    |)
                    """.trimMargin(), 0)
            }
            // Step 4 rebuilds messageEntity, discarding its rows, and introduces the text, subject
            // and actionable part tables.
            if (oldVersion <= 4 && newVersion > 4) {
                driver.execute(null, """DROP TABLE messageEntity""", 0)

                driver.execute(null, """
                    |CREATE TABLE messageEntity (
                    |    id TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                    |    conversationId TEXT NOT NULL,
                    |    senderId TEXT NOT NULL,
                    |    senderType TEXT NOT NULL,
                    |    sourceChannel TEXT NOT NULL,
                    |    createdAt TEXT NOT NULL,
                    |    updatedAt TEXT NOT NULL
                    |)
                    """.trimMargin(), 0)
                driver.execute(null, """
                    |CREATE TABLE messagePartTextEntity (
                    |    messageId TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                    |    text TEXT NOT NULL,
                    |    html TEXT NOT NULL
                    |)
                    """.trimMargin(), 0)
                driver.execute(null, """
                    |CREATE TABLE messagePartSubjectEntity (
                    |    messageId TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                    |    text TEXT NOT NULL
                    |)
                    """.trimMargin(), 0)
                // The key includes type, so one id can appear once per type for a message. Steps 8
                // and 11 later drop this table, and create() has no such table.
                driver.execute(null, """
                    |CREATE TABLE messagePartActionableEntity (
                    |    messageId TEXT NOT NULL,
                    |    id TEXT NOT NULL,
                    |    type TEXT NOT NULL,
                    |    label TEXT NOT NULL,
                    |    value TEXT NOT NULL,
                    |    response TEXT NOT NULL,
                    |
                    |    PRIMARY KEY (messageId, id, type) ON CONFLICT REPLACE
                    |)
                    """.trimMargin(), 0)
            }
            // Step 5 adds botEntity in the same form that create() still uses.
            if (oldVersion <= 5 && newVersion > 5) {
                driver.execute(null, """
                    |CREATE TABLE botEntity (
                    |    id TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                    |    type TEXT NOT NULL,
                    |    avatarUrl TEXT NOT NULL,
                    |    displayName TEXT NOT NULL,
                    |    createdAt TEXT NOT NULL,
                    |    updatedAt TEXT NOT NULL
                    |)
                    """.trimMargin(), 0)
            }
            // Step 6 adds destinationChannel by dropping and recreating messageEntity, so stored
            // messages are lost rather than altered.
            if (oldVersion <= 6 && newVersion > 6) {
                driver.execute(null, """DROP TABLE messageEntity""", 0)

                driver.execute(null, """
                    |CREATE TABLE messageEntity (
                    |    id TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                    |    conversationId TEXT NOT NULL,
                    |    senderId TEXT NOT NULL,
                    |    senderType TEXT NOT NULL,
                    |    sourceChannel TEXT NOT NULL,
                    |    destinationChannel TEXT NOT NULL,
                    |    createdAt TEXT NOT NULL,
                    |    updatedAt TEXT NOT NULL
                    |)
                    """.trimMargin(), 0)
            }
            // Step 7 adds the first visitorEntity, which has no presence columns.
            if (oldVersion <= 7 && newVersion > 7) {
                driver.execute(null, """
                    |CREATE TABLE visitorEntity (
                    |    id TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                    |    name TEXT NOT NULL,
                    |    displayName TEXT NOT NULL,
                    |    email TEXT NOT NULL,
                    |    phone TEXT NOT NULL,
                    |    avatarUrl TEXT NOT NULL
                    |)
                    """.trimMargin(), 0)
            }
            // Step 8 drops the actionable table with its rows and recreates it with an extra
            // position column.
            if (oldVersion <= 8 && newVersion > 8) {
                driver.execute(null, """
                    |DROP TABLE messagePartActionableEntity
                    """.trimMargin(), 0)

                driver.execute(null, """
                    |CREATE TABLE messagePartActionableEntity (
                    |    messageId TEXT NOT NULL,
                    |    id TEXT NOT NULL,
                    |    type TEXT NOT NULL,
                    |    label TEXT NOT NULL,
                    |    value TEXT NOT NULL,
                    |    response TEXT NOT NULL,
                    |    position INTEGER NOT NULL,
                    |
                    |    PRIMARY KEY (messageId, id, type) ON CONFLICT REPLACE
                    |)
                    """.trimMargin(), 0)
            }
            // Step 9 adds the first summary view. It inner-joins visitors only and takes
            // lastMessageId straight from conversationEntity.
            if (oldVersion <= 9 && newVersion > 9) {
                driver.execute(null, """
                    |CREATE VIEW conversationSummaryView AS
                    |SELECT conversationEntity.id AS conversationId,
                    |    conversationEntity.createdAt,
                    |    conversationEntity.lastMessageId,
                    |    conversationEntity.unreadCount,
                    |    conversationEntity.status,
                    |    conversationEntity.unreadCount > 0 AS hasUnread,
                    |    visitorEntity.id AS visitorId,
                    |    visitorEntity.name,
                    |    visitorEntity.displayName,
                    |    visitorEntity.email,
                    |    visitorEntity.phone,
                    |    visitorEntity.avatarUrl
                    |FROM conversationEntity
                    |JOIN visitorEntity ON visitorId = visitorEntity.id
                    """.trimMargin(), 0)
            }
            // Step 10 adds userMeEntity, whose only column is its id key.
            if (oldVersion <= 10 && newVersion > 10) {
                driver.execute(null, """
                    |CREATE TABLE userMeEntity (
                    |    id TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE
                    |)
                    """.trimMargin(), 0)
            }
            // Step 11 drops the actionable table and splits it into messagePartFormEntity and
            // formOptionEntity. The option key narrows to (messageId, id), value is gone, and
            // response becomes nullable.
            if (oldVersion <= 11 && newVersion > 11) {
                driver.execute(null, """
                    |DROP TABLE messagePartActionableEntity
                    """.trimMargin(), 0)

                driver.execute(null, """
                    |CREATE TABLE messagePartFormEntity (
                    |    messageId TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                    |    id TEXT NOT NULL
                    |)
                    """.trimMargin(), 0)
                driver.execute(null, """
                    |CREATE TABLE formOptionEntity (
                    |    messageId TEXT NOT NULL,
                    |    id TEXT NOT NULL,
                    |    type TEXT NOT NULL,
                    |    label TEXT NOT NULL,
                    |    response TEXT,
                    |    position INTEGER NOT NULL,
                    |
                    |    PRIMARY KEY (messageId, id) ON CONFLICT REPLACE
                    |)
                    """.trimMargin(), 0)
            }
            // Step 12 rebuilds conversationEntity with lastMessageUpdatedAt, discarding the stored
            // conversations.
            if (oldVersion <= 12 && newVersion > 12) {
                driver.execute(null, """DROP TABLE conversationEntity""", 0)

                driver.execute(null, """
                    |CREATE TABLE conversationEntity (
                    |    id TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                    |    visitorId TEXT NOT NULL,
                    |    status TEXT NOT NULL,
                    |    lastMessageId TEXT NOT NULL,
                    |    unreadCount INTEGER NOT NULL,
                    |    createdAt TEXT NOT NULL,
                    |    lastMessageUpdatedAt TEXT NOT NULL
                    |)
                    """.trimMargin(), 0)

                // The view lists its columns explicitly, so a new table column appears in it only
                // after it is dropped and recreated with that column named.
                driver.execute(null, """DROP VIEW conversationSummaryView""", 0)

                driver.execute(null, """
                    |CREATE VIEW conversationSummaryView AS
                    |SELECT conversationEntity.id AS conversationId,
                    |    conversationEntity.createdAt,
                    |    conversationEntity.lastMessageId,
                    |    conversationEntity.unreadCount,
                    |    conversationEntity.status,
                    |    conversationEntity.unreadCount > 0 AS hasUnread,
                    |    conversationEntity.lastMessageUpdatedAt,
                    |    visitorEntity.id AS visitorId,
                    |    visitorEntity.name,
                    |    visitorEntity.displayName,
                    |    visitorEntity.email,
                    |    visitorEntity.phone,
                    |    visitorEntity.avatarUrl
                    |FROM conversationEntity
                    |JOIN visitorEntity ON visitorId = visitorEntity.id
                    """.trimMargin(), 0)
            }
            // Step 13 rebuilds messageEntity to add the position column, discarding its rows.
            if (oldVersion <= 13 && newVersion > 13) {
                driver.execute(null, """DROP TABLE messageEntity""", 0)

                driver.execute(null, """
                    |CREATE TABLE messageEntity (
                    |    id TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                    |    conversationId TEXT NOT NULL,
                    |    senderId TEXT NOT NULL,
                    |    senderType TEXT NOT NULL,
                    |    sourceChannel TEXT NOT NULL,
                    |    destinationChannel TEXT NOT NULL,
                    |    createdAt TEXT NOT NULL,
                    |    updatedAt TEXT NOT NULL,
                    |    position INTEGER NOT NULL
                    |)
                    """.trimMargin(), 0)
            }
            // Step 14 rebuilds visitorEntity with presenceStatus and lastSeenAt, discarding
            // visitors. The view from step 12 remains and reads the recreated table, since the
            // columns it names still exist.
            if (oldVersion <= 14 && newVersion > 14) {
                driver.execute(null, """DROP TABLE visitorEntity""", 0)

                driver.execute(null, """
                    |CREATE TABLE visitorEntity (
                    |    id TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                    |    name TEXT NOT NULL,
                    |    displayName TEXT NOT NULL,
                    |    email TEXT NOT NULL,
                    |    phone TEXT NOT NULL,
                    |    avatarUrl TEXT NOT NULL,
                    |    presenceStatus INTEGER NOT NULL,
                    |    lastSeenAt TEXT
                    |)
                    """.trimMargin(), 0)
            }
            // Step 15 recreates the view so that it also exposes presenceStatus.
            if (oldVersion <= 15 && newVersion > 15) {
                driver.execute(null, """DROP VIEW conversationSummaryView""", 0)

                driver.execute(null, """
                    |CREATE VIEW conversationSummaryView AS
                    |SELECT conversationEntity.id AS conversationId,
                    |    conversationEntity.createdAt,
                    |    conversationEntity.lastMessageId,
                    |    conversationEntity.unreadCount,
                    |    conversationEntity.status,
                    |    conversationEntity.unreadCount > 0 AS hasUnread,
                    |    conversationEntity.lastMessageUpdatedAt,
                    |    visitorEntity.id AS visitorId,
                    |    visitorEntity.name,
                    |    visitorEntity.displayName,
                    |    visitorEntity.email,
                    |    visitorEntity.phone,
                    |    visitorEntity.avatarUrl,
                    |    visitorEntity.presenceStatus
                    |FROM conversationEntity
                    |JOIN visitorEntity ON visitorId = visitorEntity.id
                    """.trimMargin(), 0)
            }
            // Step 16 drops messageEntity with its rows and recreates it with the same column list
            // that step 13 used.
            if (oldVersion <= 16 && newVersion > 16) {
                driver.execute(null, """DROP TABLE messageEntity""", 0)

                driver.execute(null, """
                    |CREATE TABLE messageEntity (
                    |    id TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                    |    conversationId TEXT NOT NULL,
                    |    senderId TEXT NOT NULL,
                    |    senderType TEXT NOT NULL,
                    |    sourceChannel TEXT NOT NULL,
                    |    destinationChannel TEXT NOT NULL,
                    |    createdAt TEXT NOT NULL,
                    |    updatedAt TEXT NOT NULL,
                    |    position INTEGER NOT NULL
                    |)
                    """.trimMargin(), 0)
            }
            // Step 17 takes lastMessageId from messageEntity through an inner join. Conversations
            // whose last message row is not stored drop out of the view.
            if (oldVersion <= 17 && newVersion > 17) {
                driver.execute(null, """DROP VIEW conversationSummaryView""", 0)

                driver.execute(null, """
                    |CREATE VIEW conversationSummaryView AS
                    |SELECT conversationEntity.id AS conversationId,
                    |    conversationEntity.createdAt,
                    |    messageEntity.id AS lastMessageId,
                    |    conversationEntity.unreadCount,
                    |    conversationEntity.status,
                    |    conversationEntity.unreadCount > 0 AS hasUnread,
                    |    conversationEntity.lastMessageUpdatedAt,
                    |    visitorEntity.id AS visitorId,
                    |    visitorEntity.name,
                    |    visitorEntity.displayName,
                    |    visitorEntity.email,
                    |    visitorEntity.phone,
                    |    visitorEntity.avatarUrl,
                    |    visitorEntity.presenceStatus
                    |FROM conversationEntity
                    |JOIN visitorEntity ON visitorId = visitorEntity.id
                    |JOIN messageEntity ON lastMessageId = messageEntity.id
                    """.trimMargin(), 0)
            }
            // Step 18 rebuilds conversationEntity with connectionId NOT NULL, discarding stored
            // conversations.
            if (oldVersion <= 18 && newVersion > 18) {
                driver.execute(null, """DROP TABLE conversationEntity""", 0)

                driver.execute(null, """
                    |CREATE TABLE conversationEntity (
                    |    id TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                    |    visitorId TEXT NOT NULL,
                    |    status TEXT NOT NULL,
                    |    lastMessageId TEXT NOT NULL,
                    |    unreadCount INTEGER NOT NULL,
                    |    createdAt TEXT NOT NULL,
                    |    lastMessageUpdatedAt TEXT NOT NULL,
                    |    connectionId TEXT NOT NULL
                    |)
                    """.trimMargin(), 0)
                // connectionEntity first appears here, in the same form as in create().
                driver.execute(null, """
                    |CREATE TABLE connectionEntity (
                    |    id TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                    |    channel TEXT NOT NULL,
                    |    status TEXT NOT NULL
                    |)
                    """.trimMargin(), 0)
            }
            // Step 19 adds connectionChannel and connectionStatus through a LEFT OUTER JOIN, so a
            // conversation without a stored connection still appears, with nulls in both columns.
            if (oldVersion <= 19 && newVersion > 19) {
                driver.execute(null, """DROP VIEW conversationSummaryView""", 0)

                driver.execute(null, """
                    |CREATE VIEW conversationSummaryView AS
                    |SELECT conversationEntity.id AS conversationId,
                    |    conversationEntity.createdAt,
                    |    messageEntity.id AS lastMessageId,
                    |    conversationEntity.unreadCount,
                    |    conversationEntity.status,
                    |    conversationEntity.unreadCount > 0 AS hasUnread,
                    |    conversationEntity.lastMessageUpdatedAt,
                    |    visitorEntity.id AS visitorId,
                    |    visitorEntity.name,
                    |    visitorEntity.displayName,
                    |    visitorEntity.email,
                    |    visitorEntity.phone,
                    |    visitorEntity.avatarUrl,
                    |    visitorEntity.presenceStatus,
                    |    connectionEntity.channel AS connectionChannel,
                    |    connectionEntity.status AS connectionStatus
                    |FROM conversationEntity
                    |JOIN visitorEntity ON visitorId = visitorEntity.id
                    |LEFT OUTER JOIN connectionEntity ON connectionId = connectionEntity.id
                    |JOIN messageEntity ON lastMessageId = messageEntity.id
                    """.trimMargin(), 0)
            }
            // Step 20 adds messagePartMediaEntity in its final form.
            if (oldVersion <= 20 && newVersion > 20) {
                driver.execute(null, """
                    |CREATE TABLE messagePartMediaEntity (
                    |    messageId TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                    |    type TEXT NOT NULL,
                    |    mimeType TEXT NOT NULL,
                    |    url TEXT NOT NULL
                    |)
                    """.trimMargin(), 0)
            }
            // Step 21 is the only step that uses ALTER TABLE, so conversation rows are kept.
            // Existing rows get NULL assignee, which is why the readers treat assignee as
            // nullable. The new column is appended last, after connectionId.
            if (oldVersion <= 21 && newVersion > 21) {
                driver.execute(null, """
                    |ALTER TABLE conversationEntity ADD assignee TEXT
                    """.trimMargin(), 0)

                // The view is rebuilt to add assignee, and from here on it matches the view in
                // create().
                driver.execute(null, """DROP VIEW conversationSummaryView""", 0)

                driver.execute(null, """
                    |CREATE VIEW conversationSummaryView AS
                    |SELECT conversationEntity.id AS conversationId,
                    |    conversationEntity.createdAt,
                    |    messageEntity.id AS lastMessageId,
                    |    conversationEntity.unreadCount,
                    |    conversationEntity.status,
                    |    conversationEntity.unreadCount > 0 AS hasUnread,
                    |    conversationEntity.lastMessageUpdatedAt,
                    |    visitorEntity.id AS visitorId,
                    |    visitorEntity.name,
                    |    visitorEntity.displayName,
                    |    visitorEntity.email,
                    |    visitorEntity.phone,
                    |    visitorEntity.avatarUrl,
                    |    visitorEntity.presenceStatus,
                    |    connectionEntity.channel AS connectionChannel,
                    |    connectionEntity.status AS connectionStatus,
                    |    conversationEntity.assignee
                    |FROM conversationEntity
                    |JOIN visitorEntity ON visitorId = visitorEntity.id
                    |LEFT OUTER JOIN connectionEntity ON connectionId = connectionEntity.id
                    |JOIN messageEntity ON lastMessageId = messageEntity.id
                    """.trimMargin(), 0)
            }
            // Step 22 rebuilds agentEntity with permission INTEGER NOT NULL, discarding stored
            // agents.
            if (oldVersion <= 22 && newVersion > 22) {
                driver.execute(null, """DROP TABLE agentEntity""", 0)

                driver.execute(null, """
                    |CREATE TABLE agentEntity (
                    |    id TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                    |    userId INTEGER NOT NULL,
                    |    type TEXT NOT NULL,
                    |    avatarUrl TEXT NOT NULL,
                    |    displayName TEXT NOT NULL,
                    |    createdAt TEXT NOT NULL,
                    |    updatedAt TEXT NOT NULL,
                    |    permission INTEGER NOT NULL
                    |)
                    """.trimMargin(), 0)
            }
            // Step 23 adds messagePartQuestionEntity, in which only response may be null.
            if (oldVersion <= 23 && newVersion > 23) {
                driver.execute(null, """
                    |CREATE TABLE messagePartQuestionEntity (
                    |    messageId TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                    |    question TEXT NOT NULL,
                    |    fieldTitle TEXT NOT NULL,
                    |    response TEXT
                    |)
                    """.trimMargin(), 0)
            }
            // Step 24 adds the conversation-update part table without a reason column and with NOT
            // NULL values.
            if (oldVersion <= 24 && newVersion > 24) {
                driver.execute(null, """
                    |CREATE TABLE messagePartConversationUpdateEntity (
                    |    messageId TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                    |    field TEXT NOT NULL,
                    |    currentValue TEXT NOT NULL,
                    |    previousValue TEXT NOT NULL
                    |)
                    """.trimMargin(), 0)
            }
            // Step 25 rebuilds agentEntity again so that permission may be null, discarding its
            // rows.
            if (oldVersion <= 25 && newVersion > 25) {
                driver.execute(null, """DROP TABLE agentEntity""", 0)

                driver.execute(null, """
                    |CREATE TABLE agentEntity (
                    |    id TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                    |    userId INTEGER NOT NULL,
                    |    type TEXT NOT NULL,
                    |    avatarUrl TEXT NOT NULL,
                    |    displayName TEXT NOT NULL,
                    |    createdAt TEXT NOT NULL,
                    |    updatedAt TEXT NOT NULL,
                    |    permission INTEGER
                    |)
                    """.trimMargin(), 0)
            }
            // Step 26 adds reason as NOT NULL by dropping and recreating the table.
            if (oldVersion <= 26 && newVersion > 26) {
                driver.execute(null, """DROP TABLE messagePartConversationUpdateEntity""", 0)

                driver.execute(null, """
                    |CREATE TABLE messagePartConversationUpdateEntity (
                    |    messageId TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                    |    field TEXT NOT NULL,
                    |    reason TEXT NOT NULL,
                    |    currentValue TEXT NOT NULL,
                    |    previousValue TEXT NOT NULL
                    |)
                    """.trimMargin(), 0)
            }
            // Step 27 makes reason, currentValue and previousValue nullable, which brings this
            // table to its create() form.
            if (oldVersion <= 27 && newVersion > 27) {
                driver.execute(null, """DROP TABLE messagePartConversationUpdateEntity""", 0)

                driver.execute(null, """
                    |CREATE TABLE messagePartConversationUpdateEntity (
                    |    messageId TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                    |    field TEXT NOT NULL,
                    |    reason TEXT,
                    |    currentValue TEXT,
                    |    previousValue TEXT
                    |)
                    """.trimMargin(), 0)
                // messageEntity is rebuilt so that senderId may be null, matching create(). Stored
                // messages are discarded.
                driver.execute(null, """DROP TABLE messageEntity""", 0)

                driver.execute(null, """
                    |CREATE TABLE messageEntity (
                    |    id TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                    |    conversationId TEXT NOT NULL,
                    |    senderId TEXT,
                    |    senderType TEXT NOT NULL,
                    |    sourceChannel TEXT NOT NULL,
                    |    destinationChannel TEXT NOT NULL,
                    |    createdAt TEXT NOT NULL,
                    |    updatedAt TEXT NOT NULL,
                    |    position INTEGER NOT NULL
                    |)
                    """.trimMargin(), 0)
            }
            // Step 28 is the last step and reaches version 29. It rebuilds agentEntity with a
            // nullable status column, discarding stored agents.
            if (oldVersion <= 28 && newVersion > 28) {
                driver.execute(null, """DROP TABLE agentEntity""", 0)

                driver.execute(null, """
                    |CREATE TABLE agentEntity (
                    |    id TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                    |    userId INTEGER NOT NULL,
                    |    type TEXT NOT NULL,
                    |    avatarUrl TEXT NOT NULL,
                    |    displayName TEXT NOT NULL,
                    |    createdAt TEXT NOT NULL,
                    |    updatedAt TEXT NOT NULL,
                    |    permission INTEGER,
                    |    status TEXT
                    |)
                    """.trimMargin(), 0)
            }
        }
    }
}
