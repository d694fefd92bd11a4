/*
 * Produces message-part form query objects: the factory stores a DatabaseModule and a database
 * provider, and get() resolves the database then delegates to the static
 * messagePartFormEntityQueries method. The factory keeps no result between calls.
 */
package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.ConversationsDatabase;
import com.nordalix.conversations.repository.messages.MessagePartFormEntityQueries;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DatabaseModule_MessagePartFormEntityQueriesFactory implements Factory<MessagePartFormEntityQueries> {
  private final DatabaseModule module;

  /**
   * Resolved lazily inside get(), never in the constructor.
   */
  private final Provider<ConversationsDatabase> databaseProvider;

  public DatabaseModule_MessagePartFormEntityQueriesFactory(DatabaseModule module,
      Provider<ConversationsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MessagePartFormEntityQueries get() {
    // Only the module's return value is null-checked; the database from the provider is passed on
    // as is.
    return messagePartFormEntityQueries(module, databaseProvider.get());
  }

  /**
   * Returns a new factory per call rather than a shared instance.
   */
  public static DatabaseModule_MessagePartFormEntityQueriesFactory create(DatabaseModule module,
      Provider<ConversationsDatabase> databaseProvider) {
    return new DatabaseModule_MessagePartFormEntityQueriesFactory(module, databaseProvider);
  }

  /**
   * Static so a caller with a database can bypass the provider. The module's result goes through
   * Preconditions.checkNotNullFromProvides before return.
   */
  public static MessagePartFormEntityQueries messagePartFormEntityQueries(DatabaseModule instance,
      ConversationsDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.messagePartFormEntityQueries(database));
  }
}
