package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.ConversationsDatabase;
import com.nordalix.conversations.repository.messages.MessagePartFormEntityQueries;

import lc.a_2;

import za.d_2;

public final class DatabaseModule_MessagePartFormEntityQueriesFactory implements a_2<MessagePartFormEntityQueries> {
  private final DatabaseModule module;

  private final a_2<ConversationsDatabase> databaseProvider;

  public DatabaseModule_MessagePartFormEntityQueriesFactory(DatabaseModule module,
      a_2<ConversationsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * The database provider is called on every get(); sharing one database across calls depends on
   * that provider, not on this factory.
   */
  @Override
  public MessagePartFormEntityQueries get() {
    return messagePartFormEntityQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_MessagePartFormEntityQueriesFactory create(DatabaseModule module,
      a_2<ConversationsDatabase> databaseProvider) {
    return new DatabaseModule_MessagePartFormEntityQueriesFactory(module, databaseProvider);
  }

  /**
   * Static so a caller with a database can bypass the provider. The module's result goes through
   * d_2.d before return.
   */
  public static MessagePartFormEntityQueries messagePartFormEntityQueries(DatabaseModule instance,
      ConversationsDatabase database) {
    return d_2.d(instance.messagePartFormEntityQueries(database));
  }
}
