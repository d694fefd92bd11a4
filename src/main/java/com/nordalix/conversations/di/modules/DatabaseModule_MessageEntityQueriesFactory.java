package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.ConversationsDatabase;
import com.nordalix.conversations.repository.messages.MessageEntityQueries;

import lc.a_2;

import za.d_2;

public final class DatabaseModule_MessageEntityQueriesFactory implements a_2<MessageEntityQueries> {
  private final DatabaseModule module;

  private final a_2<ConversationsDatabase> databaseProvider;

  public DatabaseModule_MessageEntityQueriesFactory(DatabaseModule module,
      a_2<ConversationsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Each call resolves the database provider again, then asks the module for message queries
   * against that database.
   */
  @Override
  public MessageEntityQueries get() {
    return messageEntityQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_MessageEntityQueriesFactory create(DatabaseModule module,
      a_2<ConversationsDatabase> databaseProvider) {
    return new DatabaseModule_MessageEntityQueriesFactory(module, databaseProvider);
  }

  /**
   * No caching: two calls with the same database invoke the module twice. The result passes
   * through d_2.d first.
   */
  public static MessageEntityQueries messageEntityQueries(DatabaseModule instance,
      ConversationsDatabase database) {
    return d_2.d(instance.messageEntityQueries(database));
  }
}
