/*
 * Supplies the query object for message-part conversation updates: each get() takes a database
 * from the stored provider and hands it, with the stored module, to the static method below, which
 * returns the module's checked result. Nothing is cached, so repeated get() calls reach the module
 * each time.
 */
package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.ConversationsDatabase;
import com.nordalix.conversations.repository.messages.MessagePartConversationUpdateEntityQueries;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DatabaseModule_MessagePartConversationUpdateEntityQueriesFactory implements Factory<MessagePartConversationUpdateEntityQueries> {
  private final DatabaseModule module;

  /**
   * Only read in get(), so this factory can be built before the database exists.
   */
  private final Provider<ConversationsDatabase> databaseProvider;

  public DatabaseModule_MessagePartConversationUpdateEntityQueriesFactory(DatabaseModule module,
      Provider<ConversationsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MessagePartConversationUpdateEntityQueries get() {
    // The database is resolved first; if the provider throws, the module is never reached.
    return messagePartConversationUpdateEntityQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_MessagePartConversationUpdateEntityQueriesFactory create(
      DatabaseModule module, Provider<ConversationsDatabase> databaseProvider) {
    return new DatabaseModule_MessagePartConversationUpdateEntityQueriesFactory(module, databaseProvider);
  }

  /**
   * The database argument goes to the module unchanged; whatever the module returns is passed
   * through Preconditions.checkNotNullFromProvides before the caller sees it.
   */
  public static MessagePartConversationUpdateEntityQueries messagePartConversationUpdateEntityQueries(
      DatabaseModule instance, ConversationsDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.messagePartConversationUpdateEntityQueries(database));
  }
}
