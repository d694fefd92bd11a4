package com.nordalix.conversations.repository.app

import com.nordalix.conversations.repository.ConversationsDatabase
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

/**
 * Lets callers write ConversationsDatabase::class.schema to create or migrate the database.
 */
internal val KClass<ConversationsDatabase>.schema: SqlDriver.Schema
  get() = ConversationsDatabaseImpl.Schema

/**
 * Every call wraps the given driver in a new ConversationsDatabaseImpl.
 */
internal fun KClass<ConversationsDatabase>.newInstance(driver: SqlDriver): ConversationsDatabase =
    ConversationsDatabaseImpl(driver)
