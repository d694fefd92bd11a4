/*
 * Provides message-part question query objects: a factory pairs a DatabaseModule with a database
 * provider, and each get() resolves the database before delegating to the static
 * messagePartQuestionEntityQueries method. Results are not cached, so each get() asks the module
 * anew.
 */
package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.ConversationsDatabase;
import com.nordalix.conversations.repository.messages.MessagePartQuestionEntityQueries;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DatabaseModule_MessagePartQuestionEntityQueriesFactory implements Factory<MessagePartQuestionEntityQueries> {
  private final DatabaseModule module;

  /**
   * Only dereferenced in get(), which lets the factory be created before a database exists.
   */
  private final Provider<ConversationsDatabase> databaseProvider;

  public DatabaseModule_MessagePartQuestionEntityQueriesFactory(DatabaseModule module,
      Provider<ConversationsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MessagePartQuestionEntityQueries get() {
    // The database is not null-checked here; a null from the provider reaches the module
    // unchanged.
    return messagePartQuestionEntityQueries(module, databaseProvider.get());
  }

  /**
   * Thin wrapper over the constructor; no instance is shared.
   */
  public static DatabaseModule_MessagePartQuestionEntityQueriesFactory create(DatabaseModule module,
      Provider<ConversationsDatabase> databaseProvider) {
    return new DatabaseModule_MessagePartQuestionEntityQueriesFactory(module, databaseProvider);
  }

  /**
   * Entry point for callers that already hold a database; the module's question-part queries pass
   * through Preconditions.checkNotNullFromProvides before being returned.
   */
  public static MessagePartQuestionEntityQueries messagePartQuestionEntityQueries(
      DatabaseModule instance, ConversationsDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.messagePartQuestionEntityQueries(database));
  }
}
