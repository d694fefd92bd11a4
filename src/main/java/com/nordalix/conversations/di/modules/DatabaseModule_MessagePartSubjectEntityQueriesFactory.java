/*
 * Supplies message-part subject query objects: get() resolves the stored database provider and
 * passes the database, with the stored module, to the static messagePartSubjectEntityQueries
 * method. The factory holds only the module and provider and keeps no results.
 */
package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.ConversationsDatabase;
import com.nordalix.conversations.repository.messages.MessagePartSubjectEntityQueries;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DatabaseModule_MessagePartSubjectEntityQueriesFactory implements Factory<MessagePartSubjectEntityQueries> {
  private final DatabaseModule module;

  /**
   * Read per get() call rather than at construction, so creating the factory needs no database.
   */
  private final Provider<ConversationsDatabase> databaseProvider;

  public DatabaseModule_MessagePartSubjectEntityQueriesFactory(DatabaseModule module,
      Provider<ConversationsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MessagePartSubjectEntityQueries get() {
    // Provider failures propagate before the module is reached.
    return messagePartSubjectEntityQueries(module, databaseProvider.get());
  }

  /**
   * Makes a new factory on every call.
   */
  public static DatabaseModule_MessagePartSubjectEntityQueriesFactory create(DatabaseModule module,
      Provider<ConversationsDatabase> databaseProvider) {
    return new DatabaseModule_MessagePartSubjectEntityQueriesFactory(module, databaseProvider);
  }

  /**
   * The module is asked afresh on each call with the database given, and its result passes through
   * Preconditions.checkNotNullFromProvides first.
   */
  public static MessagePartSubjectEntityQueries messagePartSubjectEntityQueries(
      DatabaseModule instance, ConversationsDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.messagePartSubjectEntityQueries(database));
  }
}
