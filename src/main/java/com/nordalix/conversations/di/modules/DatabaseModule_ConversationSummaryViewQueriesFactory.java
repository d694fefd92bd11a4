package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.ConversationsDatabase;
import com.nordalix.conversations.repository.conversations.summary.ConversationSummaryViewQueries;

import lc.a_2;

import za.d_2;

public final class DatabaseModule_ConversationSummaryViewQueriesFactory implements a_2<ConversationSummaryViewQueries> {
  private final DatabaseModule module;

  private final a_2<ConversationsDatabase> databaseProvider;

  public DatabaseModule_ConversationSummaryViewQueriesFactory(DatabaseModule module,
      a_2<ConversationsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * The database is resolved first; if the provider throws, the module method is never reached and
   * nothing is returned.
   */
  @Override
  public ConversationSummaryViewQueries get() {
    return conversationSummaryViewQueries(module, databaseProvider.get());
  }

  /**
   * Static entry point for callers that already hold a database; the module's summary-view result
   * passes through d_2.d before return.
   */
  public static ConversationSummaryViewQueries conversationSummaryViewQueries(
      DatabaseModule instance, ConversationsDatabase database) {
    return d_2.d(instance.conversationSummaryViewQueries(database));
  }

  public static DatabaseModule_ConversationSummaryViewQueriesFactory create(
      DatabaseModule module, a_2<ConversationsDatabase> databaseProvider) {
    return new DatabaseModule_ConversationSummaryViewQueriesFactory(module, databaseProvider);
  }
}
