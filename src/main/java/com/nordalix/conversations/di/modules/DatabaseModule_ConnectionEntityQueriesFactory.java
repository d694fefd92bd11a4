package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.ConversationsDatabase;
import com.nordalix.conversations.repository.connections.ConnectionEntityQueries;

import lc.a_2;

import za.d_2;

public final class DatabaseModule_ConnectionEntityQueriesFactory implements a_2<ConnectionEntityQueries> {
  private final DatabaseModule module;

  private final a_2<ConversationsDatabase> databaseProvider;

  /**
   * Both arguments are stored as given with no null check; a null provider fails only later, when
   * get() dereferences it.
   */
  public DatabaseModule_ConnectionEntityQueriesFactory(DatabaseModule module,
      a_2<ConversationsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ConnectionEntityQueries get() {
    return connectionEntityQueries(module, databaseProvider.get());
  }

  /**
   * The module method receives the database passed in, and its result passes through d_2.d on the
   * way out.
   */
  public static ConnectionEntityQueries connectionEntityQueries(DatabaseModule instance,
      ConversationsDatabase database) {
    return d_2.d(instance.connectionEntityQueries(database));
  }

  public static DatabaseModule_ConnectionEntityQueriesFactory create(DatabaseModule module,
      a_2<ConversationsDatabase> databaseProvider) {
    return new DatabaseModule_ConnectionEntityQueriesFactory(module, databaseProvider);
  }
}
