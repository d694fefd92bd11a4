/*
 * Builds the SQLDelight database backed by SQLite and hands out its per-table query objects. The
 * driver is created first, from the generated schema, the application context and a fixed file
 * name. The database wraps that driver, and each query provider reads one property of the
 * database. Everything is Singleton, so all query objects share one database, one driver and one
 * write-ahead log, and callers just inject the query type they need.
 */
package com.nordalix.conversations.di.modules

import android.content.Context
import com.nordalix.conversations.repository.ConversationsDatabase
import com.nordalix.conversations.repository.agents.AgentEntityQueries
import com.nordalix.conversations.repository.agents.UserMeQueries
import com.nordalix.conversations.repository.bots.BotEntityQueries
import com.nordalix.conversations.repository.connections.ConnectionEntityQueries
import com.nordalix.conversations.repository.conversations.ConversationEntityQueries
import com.nordalix.conversations.repository.conversations.summary.ConversationSummaryViewQueries
import com.nordalix.conversations.repository.messages.FormOptionEntityQueries
import com.nordalix.conversations.repository.messages.MessageEntityQueries
import com.nordalix.conversations.repository.messages.MessagePartConversationUpdateEntityQueries
import com.nordalix.conversations.repository.messages.MessagePartFormEntityQueries
import com.nordalix.conversations.repository.messages.MessagePartMediaEntityQueries
import com.nordalix.conversations.repository.messages.MessagePartQuestionEntityQueries
import com.nordalix.conversations.repository.messages.MessagePartSubjectEntityQueries
import com.nordalix.conversations.repository.messages.MessagePartTextEntityQueries
import com.nordalix.conversations.repository.visitors.VisitorEntityQueries
import androidx.sqlite.db.SupportSQLiteDatabase
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class DatabaseModule {

    @[Provides Singleton]
    /**
     * The application context outlives any activity, so the singleton driver can hold it. The file
     * name fixes where data lives: renaming it starts from an empty database while the old file
     * stays on disk.
     */
    fun providesSqlDriver(@ApplicationContext context: Context): SqlDriver =
        AndroidSqliteDriver(
            ConversationsDatabase.Schema, context, "conversations.db",
            // Write-ahead logging gives readers on other threads their own connection while a
            // transaction is open: the writers read agents and messages on the io scheduler and
            // block on them inside their transactions.
            callback = object : AndroidSqliteDriver.Callback(ConversationsDatabase.Schema) {
                // Passing the schema to the callback lets SQLDelight create tables on first open
                // and run migrations when the schema version rises. onConfigure runs before those
                // steps and before any query, so the journal mode is already set when they run.
                override fun onConfigure(db: SupportSQLiteDatabase) {
                    // With WAL on, commits go to a separate log file next to conversations.db, so
                    // copying or deleting the database must also cover that file.
                    db.enableWriteAheadLogging()
                }
            }
        )

    /**
     * Wraps the singleton driver, so every query object taken from this database runs through the
     * same connections.
     */
    @[Provides Singleton]
    fun conversationsDatabase(
        driver: SqlDriver,
    ): ConversationsDatabase = ConversationsDatabase(driver)

    /**
     * Each provider below only exposes a property of the shared database, so adding a new table
     * means adding one more provider of this form for its generated queries type.
     */
    @[Provides Singleton]
    fun agentEntityQueries(
        database: ConversationsDatabase,
    ): AgentEntityQueries = database.agentEntityQueries

    @[Provides Singleton]
    fun botEntityQueries(
        database: ConversationsDatabase,
    ): BotEntityQueries = database.botEntityQueries

    @[Provides Singleton]
    fun connectionEntityQueries(
        database: ConversationsDatabase,
    ): ConnectionEntityQueries = database.connectionEntityQueries

    @[Provides Singleton]
    fun conversationEntityQueries(
        database: ConversationsDatabase,
    ): ConversationEntityQueries = database.conversationEntityQueries

    @[Provides Singleton]
    fun conversationSummaryViewQueries(
        database: ConversationsDatabase,
    ): ConversationSummaryViewQueries = database.conversationSummaryViewQueries

    @[Provides Singleton]
    fun formOptionEntityQueries(
        database: ConversationsDatabase,
    ): FormOptionEntityQueries = database.formOptionEntityQueries

    @[Provides Singleton]
    fun messageEntityQueries(
        database: ConversationsDatabase,
    ): MessageEntityQueries = database.messageEntityQueries

    @[Provides Singleton]
    fun messagePartConversationUpdateEntityQueries(
        database: ConversationsDatabase,
    ): MessagePartConversationUpdateEntityQueries = database.messagePartConversationUpdateEntityQueries

    @[Provides Singleton]
    fun messagePartFormEntityQueries(
        database: ConversationsDatabase,
    ): MessagePartFormEntityQueries = database.messagePartFormEntityQueries

    @[Provides Singleton]
    fun messagePartMediaEntityQueries(
        database: ConversationsDatabase,
    ): MessagePartMediaEntityQueries = database.messagePartMediaEntityQueries

    @[Provides Singleton]
    fun messagePartQuestionEntityQueries(
        database: ConversationsDatabase,
    ): MessagePartQuestionEntityQueries = database.messagePartQuestionEntityQueries

    @[Provides Singleton]
    fun messagePartSubjectEntityQueries(
        database: ConversationsDatabase,
    ): MessagePartSubjectEntityQueries = database.messagePartSubjectEntityQueries

    @[Provides Singleton]
    fun messagePartTextEntityQueries(
        database: ConversationsDatabase,
    ): MessagePartTextEntityQueries = database.messagePartTextEntityQueries

    @[Provides Singleton]
    fun userMeQueries(
        database: ConversationsDatabase,
    ): UserMeQueries = database.userMeQueries

    /**
     * Provider order has no meaning to Dagger, because each provider is resolved by its return
     * type.
     */
    @[Provides Singleton]
    fun visitorEntityQueries(
        database: ConversationsDatabase,
    ): VisitorEntityQueries = database.visitorEntityQueries
}
