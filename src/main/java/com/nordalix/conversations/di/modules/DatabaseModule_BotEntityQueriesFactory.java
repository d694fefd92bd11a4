package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.ConversationsDatabase;
import com.nordalix.conversations.repository.bots.BotEntityQueries;

import lc.a_2;

import za.d_2;

public final class DatabaseModule_BotEntityQueriesFactory implements a_2<BotEntityQueries> {
  private final DatabaseModule module;

  private final a_2<ConversationsDatabase> databaseProvider;

  /**
   * The constructor only stores the provider and does not call it, so building this factory does
   * not touch the database.
   */
  public DatabaseModule_BotEntityQueriesFactory(DatabaseModule module,
      a_2<ConversationsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BotEntityQueries get() {
    return botEntityQueries(module, databaseProvider.get());
  }

  /**
   * Called with exactly the database given; the module's return value goes through d_2.d before
   * reaching the caller.
   */
  public static BotEntityQueries botEntityQueries(DatabaseModule instance,
      ConversationsDatabase database) {
    return d_2.d(instance.botEntityQueries(database));
  }

  public static DatabaseModule_BotEntityQueriesFactory create(DatabaseModule module,
      a_2<ConversationsDatabase> databaseProvider) {
    return new DatabaseModule_BotEntityQueriesFactory(module, databaseProvider);
  }
}
