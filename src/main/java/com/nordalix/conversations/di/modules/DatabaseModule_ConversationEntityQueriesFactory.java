/*
 * Produces conversation query objects from a DatabaseModule and a lazily read database provider;
 * get() resolves the database and defers to the static conversationEntityQueries.
 */
package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.ConversationsDatabase;
import com.nordalix.conversations.repository.conversations.ConversationEntityQueries;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DatabaseModule_ConversationEntityQueriesFactory implements Factory<ConversationEntityQueries> {
  private final DatabaseModule module;

  private final Provider<ConversationsDatabase> databaseProvider;

  public DatabaseModule_ConversationEntityQueriesFactory(DatabaseModule module,
      Provider<ConversationsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ConversationEntityQueries get() {
    // The provider is read per call, so this factory does not hold a database itself.
    return conversationEntityQueries(module, databaseProvider.get());
  }

  /**
   * Passes the database to the module unchanged; Preconditions.checkNotNullFromProvides throws
   * NullPointerException on a null result, and nothing is cached between calls.
   */
  public static ConversationEntityQueries conversationEntityQueries(DatabaseModule instance,
      ConversationsDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.conversationEntityQueries(database));
  }

  public static DatabaseModule_ConversationEntityQueriesFactory create(
      DatabaseModule module, Provider<ConversationsDatabase> databaseProvider) {
    return new DatabaseModule_ConversationEntityQueriesFactory(module, databaseProvider);
  }
}
