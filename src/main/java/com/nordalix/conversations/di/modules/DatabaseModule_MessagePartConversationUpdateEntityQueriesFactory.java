package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.ConversationsDatabase;
import com.nordalix.conversations.repository.messages.MessagePartConversationUpdateEntityQueries;

import lc.a_2;

import za.d_2;

public final class DatabaseModule_MessagePartConversationUpdateEntityQueriesFactory implements a_2<MessagePartConversationUpdateEntityQueries> {
  private final DatabaseModule module;

  private final a_2<ConversationsDatabase> databaseProvider;

  public DatabaseModule_MessagePartConversationUpdateEntityQueriesFactory(DatabaseModule module,
      a_2<ConversationsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Order matters only in that the database must be obtained before the module can build queries
   * for it. This factory adds no caching.
   */
  @Override
  public MessagePartConversationUpdateEntityQueries get() {
    return messagePartConversationUpdateEntityQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_MessagePartConversationUpdateEntityQueriesFactory create(
      DatabaseModule module, a_2<ConversationsDatabase> databaseProvider) {
    return new DatabaseModule_MessagePartConversationUpdateEntityQueriesFactory(module, databaseProvider);
  }

  /**
   * The database argument goes to the module unchanged; whatever the module returns is passed
   * through d_2.d before the caller sees it.
   */
  public static MessagePartConversationUpdateEntityQueries messagePartConversationUpdateEntityQueries(
      DatabaseModule instance, ConversationsDatabase database) {
    return d_2.d(instance.messagePartConversationUpdateEntityQueries(database));
  }
}
