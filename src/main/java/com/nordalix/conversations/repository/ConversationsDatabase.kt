/*
 * Describes the app's SQLDelight database as one query object per table or view, all sharing the
 * Transacter so that writes through different objects can run in one transaction. The companion
 * supplies the schema and builds an instance from a SqlDriver through the schema and newInstance
 * extensions imported for the class.
 */
package com.nordalix.conversations.repository

import com.nordalix.conversations.repository.agents.AgentEntityQueries
import com.nordalix.conversations.repository.agents.UserMeQueries
import com.nordalix.conversations.repository.app.schema
import com.nordalix.conversations.repository.app.newInstance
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
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

/**
 * Transacter's transaction block commits all queries inside it together, or rolls them all back
 * when the block throws.
 */
interface ConversationsDatabase : Transacter {
    val agentEntityQueries: AgentEntityQueries
    val botEntityQueries: BotEntityQueries
    val connectionEntityQueries: ConnectionEntityQueries
    val conversationEntityQueries: ConversationEntityQueries
    val conversationSummaryViewQueries: ConversationSummaryViewQueries
    val formOptionEntityQueries: FormOptionEntityQueries
    val messageEntityQueries: MessageEntityQueries
    val messagePartConversationUpdateEntityQueries: MessagePartConversationUpdateEntityQueries
    val messagePartFormEntityQueries: MessagePartFormEntityQueries
    val messagePartMediaEntityQueries: MessagePartMediaEntityQueries
    val messagePartQuestionEntityQueries: MessagePartQuestionEntityQueries
    val messagePartSubjectEntityQueries: MessagePartSubjectEntityQueries
    val messagePartTextEntityQueries: MessagePartTextEntityQueries
    val userMeQueries: UserMeQueries
    val visitorEntityQueries: VisitorEntityQueries

    /**
     * Schema is what a SqlDriver uses to create tables on a new database or to migrate an older
     * one.
     */
    companion object {
        /**
         * A getter, so the schema is fetched again through the class's schema extension on every access.
         */
        val Schema: SqlDriver.Schema
            get() = ConversationsDatabase::class.schema

        /**
         * Lets callers write ConversationsDatabase(driver) as if calling a constructor; the
         * instance runs its queries through that driver.
         */
        operator fun invoke(driver: SqlDriver): ConversationsDatabase =
            ConversationsDatabase::class.newInstance(driver)
    }
}
