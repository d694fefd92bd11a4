package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.ConversationsDatabase;
import com.nordalix.conversations.repository.agents.UserMeQueries;

import lc.a_2;

import za.d_2;

public final class DatabaseModule_UserMeQueriesFactory implements a_2<UserMeQueries> {
  private final DatabaseModule module;

  private final a_2<ConversationsDatabase> databaseProvider;

  public DatabaseModule_UserMeQueriesFactory(DatabaseModule module,
      a_2<ConversationsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * The database is resolved from its provider each call before the module builds the queries; a
   * failing provider means the module is never reached.
   */
  @Override
  public UserMeQueries get() {
    return userMeQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_UserMeQueriesFactory create(DatabaseModule module,
      a_2<ConversationsDatabase> databaseProvider) {
    return new DatabaseModule_UserMeQueriesFactory(module, databaseProvider);
  }

  /**
   * Takes an already obtained database; the module's result passes through d_2.d before the caller
   * receives it.
   */
  public static UserMeQueries userMeQueries(DatabaseModule instance,
      ConversationsDatabase database) {
    return d_2.d(instance.userMeQueries(database));
  }
}
