/*
 * Supplies the conversation summary view queries: each get() resolves a database from the stored
 * provider and passes it with the stored module to the static conversationSummaryViewQueries
 * method. The factory keeps only those two references and caches no result.
 */
package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.ConversationsDatabase;
import com.nordalix.conversations.repository.conversations.summary.ConversationSummaryViewQueries;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DatabaseModule_ConversationSummaryViewQueriesFactory implements Factory<ConversationSummaryViewQueries> {
  private final DatabaseModule module;

  /**
   * Resolved only inside get(), so the database need not exist when the factory is constructed.
   */
  private final Provider<ConversationsDatabase> databaseProvider;

  public DatabaseModule_ConversationSummaryViewQueriesFactory(DatabaseModule module,
      Provider<ConversationsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ConversationSummaryViewQueries get() {
    return conversationSummaryViewQueries(module, databaseProvider.get());
  }

  /**
   * Static entry point for callers that already hold a database; the module's summary-view result
   * passes through Preconditions.checkNotNullFromProvides before return.
   */
  public static ConversationSummaryViewQueries conversationSummaryViewQueries(
      DatabaseModule instance, ConversationsDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.conversationSummaryViewQueries(database));
  }

  /**
   * Static creator that simply wraps the constructor; callers get a new factory every time.
   */
  public static DatabaseModule_ConversationSummaryViewQueriesFactory create(
      DatabaseModule module, Provider<ConversationsDatabase> databaseProvider) {
    return new DatabaseModule_ConversationSummaryViewQueriesFactory(module, databaseProvider);
  }
}
