/*
 * Supplies connection query objects: a factory instance stores the module and a database provider,
 * and each get() resolves the database, then delegates to connectionEntityQueries. The static
 * method can be used on its own when a database is already available.
 */
package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.ConversationsDatabase;
import com.nordalix.conversations.repository.connections.ConnectionEntityQueries;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DatabaseModule_ConnectionEntityQueriesFactory implements Factory<ConnectionEntityQueries> {
  private final DatabaseModule module;

  /**
   * Held unresolved so the factory can exist before any database does; it is only read inside
   * get().
   */
  private final Provider<ConversationsDatabase> databaseProvider;

  public DatabaseModule_ConnectionEntityQueriesFactory(DatabaseModule module,
      Provider<ConversationsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ConnectionEntityQueries get() {
    return connectionEntityQueries(module, databaseProvider.get());
  }

  /**
   * The module method receives the database passed in, and its result passes through Preconditions.checkNotNullFromProvides on the
   * way out.
   */
  public static ConnectionEntityQueries connectionEntityQueries(DatabaseModule instance,
      ConversationsDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.connectionEntityQueries(database));
  }

  /**
   * Returns a fresh factory each time, unlike the dispatcher factories' shared singleton.
   */
  public static DatabaseModule_ConnectionEntityQueriesFactory create(DatabaseModule module,
      Provider<ConversationsDatabase> databaseProvider) {
    return new DatabaseModule_ConnectionEntityQueriesFactory(module, databaseProvider);
  }
}
