package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.ConversationsDatabase;
import com.nordalix.conversations.repository.messages.MessagePartQuestionEntityQueries;

import lc.a_2;

import za.d_2;

public final class DatabaseModule_MessagePartQuestionEntityQueriesFactory implements a_2<MessagePartQuestionEntityQueries> {
  private final DatabaseModule module;

  private final a_2<ConversationsDatabase> databaseProvider;

  public DatabaseModule_MessagePartQuestionEntityQueriesFactory(DatabaseModule module,
      a_2<ConversationsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Fetches the database from the stored provider each call, then delegates to the module; this
   * class itself keeps no state beyond those two fields.
   */
  @Override
  public MessagePartQuestionEntityQueries get() {
    return messagePartQuestionEntityQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_MessagePartQuestionEntityQueriesFactory create(DatabaseModule module,
      a_2<ConversationsDatabase> databaseProvider) {
    return new DatabaseModule_MessagePartQuestionEntityQueriesFactory(module, databaseProvider);
  }

  /**
   * Entry point for callers that already hold a database; the module's question-part queries pass
   * through d_2.d before being returned.
   */
  public static MessagePartQuestionEntityQueries messagePartQuestionEntityQueries(
      DatabaseModule instance, ConversationsDatabase database) {
    return d_2.d(instance.messagePartQuestionEntityQueries(database));
  }
}
