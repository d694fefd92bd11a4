/*
 * Produces message query objects for Dagger: a factory stores a DatabaseModule and a database
 * provider, and get() resolves the database before delegating to the static messageEntityQueries
 * method, which outside callers may also use directly.
 */
package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.ConversationsDatabase;
import com.nordalix.conversations.repository.messages.MessageEntityQueries;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DatabaseModule_MessageEntityQueriesFactory implements Factory<MessageEntityQueries> {
  private final DatabaseModule module;

  /**
   * Held as a provider rather than a database so resolution happens per get() call.
   */
  private final Provider<ConversationsDatabase> databaseProvider;

  public DatabaseModule_MessageEntityQueriesFactory(DatabaseModule module,
      Provider<ConversationsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MessageEntityQueries get() {
    // If the provider throws, the exception propagates and the module is never called.
    return messageEntityQueries(module, databaseProvider.get());
  }

  /**
   * Simple constructor wrapper; each call allocates a new factory.
   */
  public static DatabaseModule_MessageEntityQueriesFactory create(DatabaseModule module,
      Provider<ConversationsDatabase> databaseProvider) {
    return new DatabaseModule_MessageEntityQueriesFactory(module, databaseProvider);
  }

  /**
   * No caching: two calls with the same database invoke the module twice. The result passes
   * through Preconditions.checkNotNullFromProvides first.
   */
  public static MessageEntityQueries messageEntityQueries(DatabaseModule instance,
      ConversationsDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.messageEntityQueries(database));
  }
}
