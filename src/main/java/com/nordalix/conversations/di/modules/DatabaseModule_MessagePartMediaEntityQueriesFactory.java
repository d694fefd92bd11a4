package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.ConversationsDatabase;
import com.nordalix.conversations.repository.messages.MessagePartMediaEntityQueries;

import lc.a_2;

import za.d_2;

public final class DatabaseModule_MessagePartMediaEntityQueriesFactory implements a_2<MessagePartMediaEntityQueries> {
  private final DatabaseModule module;

  private final a_2<ConversationsDatabase> databaseProvider;

  public DatabaseModule_MessagePartMediaEntityQueriesFactory(DatabaseModule module,
      a_2<ConversationsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Each get() resolves the database first, then builds media-part queries from it; a provider
   * failure stops before the module is called.
   */
  @Override
  public MessagePartMediaEntityQueries get() {
    return messagePartMediaEntityQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_MessagePartMediaEntityQueriesFactory create(DatabaseModule module,
      a_2<ConversationsDatabase> databaseProvider) {
    return new DatabaseModule_MessagePartMediaEntityQueriesFactory(module, databaseProvider);
  }

  /**
   * The module receives the given database as is; its return value is routed through d_2.d on the
   * way out.
   */
  public static MessagePartMediaEntityQueries messagePartMediaEntityQueries(DatabaseModule instance,
      ConversationsDatabase database) {
    return d_2.d(instance.messagePartMediaEntityQueries(database));
  }
}
