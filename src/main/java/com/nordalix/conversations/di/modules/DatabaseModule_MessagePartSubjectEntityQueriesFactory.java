package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.ConversationsDatabase;
import com.nordalix.conversations.repository.messages.MessagePartSubjectEntityQueries;

import lc.a_2;

import za.d_2;

public final class DatabaseModule_MessagePartSubjectEntityQueriesFactory implements a_2<MessagePartSubjectEntityQueries> {
  private final DatabaseModule module;

  private final a_2<ConversationsDatabase> databaseProvider;

  /**
   * Only stores the module and provider; neither is called until get() runs, so construction order
   * relative to the database does not matter.
   */
  public DatabaseModule_MessagePartSubjectEntityQueriesFactory(DatabaseModule module,
      a_2<ConversationsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MessagePartSubjectEntityQueries get() {
    return messagePartSubjectEntityQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_MessagePartSubjectEntityQueriesFactory create(DatabaseModule module,
      a_2<ConversationsDatabase> databaseProvider) {
    return new DatabaseModule_MessagePartSubjectEntityQueriesFactory(module, databaseProvider);
  }

  /**
   * The module is asked afresh on each call with the database given, and its result passes through
   * d_2.d first.
   */
  public static MessagePartSubjectEntityQueries messagePartSubjectEntityQueries(
      DatabaseModule instance, ConversationsDatabase database) {
    return d_2.d(instance.messagePartSubjectEntityQueries(database));
  }
}
