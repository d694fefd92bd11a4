/*
 * Supplies message-part media query objects to Dagger; get() resolves a database from the injected
 * provider and passes it with the stored module to the static messagePartMediaEntityQueries
 * method, whose result is returned without caching.
 */
package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.ConversationsDatabase;
import com.nordalix.conversations.repository.messages.MessagePartMediaEntityQueries;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DatabaseModule_MessagePartMediaEntityQueriesFactory implements Factory<MessagePartMediaEntityQueries> {
  private final DatabaseModule module;

  /**
   * Kept as a provider so that the database is obtained only when get() runs.
   */
  private final Provider<ConversationsDatabase> databaseProvider;

  public DatabaseModule_MessagePartMediaEntityQueriesFactory(DatabaseModule module,
      Provider<ConversationsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MessagePartMediaEntityQueries get() {
    // A provider exception propagates before the module is called.
    return messagePartMediaEntityQueries(module, databaseProvider.get());
  }

  /**
   * Each call builds a separate factory wrapping the same module and provider given.
   */
  public static DatabaseModule_MessagePartMediaEntityQueriesFactory create(DatabaseModule module,
      Provider<ConversationsDatabase> databaseProvider) {
    return new DatabaseModule_MessagePartMediaEntityQueriesFactory(module, databaseProvider);
  }

  /**
   * The module receives the given database as is; its return value is routed through Preconditions.checkNotNullFromProvides on the
   * way out.
   */
  public static MessagePartMediaEntityQueries messagePartMediaEntityQueries(DatabaseModule instance,
      ConversationsDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.messagePartMediaEntityQueries(database));
  }
}
