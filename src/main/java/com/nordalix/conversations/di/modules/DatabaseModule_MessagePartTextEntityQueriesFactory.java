package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.ConversationsDatabase;
import com.nordalix.conversations.repository.messages.MessagePartTextEntityQueries;

import lc.a_2;

import za.d_2;

public final class DatabaseModule_MessagePartTextEntityQueriesFactory implements a_2<MessagePartTextEntityQueries> {
  private final DatabaseModule module;

  private final a_2<ConversationsDatabase> databaseProvider;

  public DatabaseModule_MessagePartTextEntityQueriesFactory(DatabaseModule module,
      a_2<ConversationsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * No caching: each get() pulls the database from its provider and asks the module for new
   * text-part queries.
   */
  @Override
  public MessagePartTextEntityQueries get() {
    return messagePartTextEntityQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_MessagePartTextEntityQueriesFactory create(DatabaseModule module,
      a_2<ConversationsDatabase> databaseProvider) {
    return new DatabaseModule_MessagePartTextEntityQueriesFactory(module, databaseProvider);
  }

  /**
   * Callable without a factory instance when a database is already available; the module's result
   * goes through d_2.d before return.
   */
  public static MessagePartTextEntityQueries messagePartTextEntityQueries(DatabaseModule instance,
      ConversationsDatabase database) {
    return d_2.d(instance.messagePartTextEntityQueries(database));
  }
}
