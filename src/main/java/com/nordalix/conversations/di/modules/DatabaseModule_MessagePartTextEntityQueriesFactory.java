/*
 * Produces message-part text query objects: the factory keeps a DatabaseModule and a database
 * provider, and each get() resolves the database and delegates to the static
 * messagePartTextEntityQueries method. No value is stored between calls, so the module is asked
 * every time.
 */
package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.ConversationsDatabase;
import com.nordalix.conversations.repository.messages.MessagePartTextEntityQueries;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DatabaseModule_MessagePartTextEntityQueriesFactory implements Factory<MessagePartTextEntityQueries> {
  private final DatabaseModule module;

  /**
   * Resolved lazily in get(), so the factory can be built before the database is available.
   */
  private final Provider<ConversationsDatabase> databaseProvider;

  public DatabaseModule_MessagePartTextEntityQueriesFactory(DatabaseModule module,
      Provider<ConversationsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MessagePartTextEntityQueries get() {
    // Only the module's result is null-checked; the provider's database is passed through
    // unchecked.
    return messagePartTextEntityQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_MessagePartTextEntityQueriesFactory create(DatabaseModule module,
      Provider<ConversationsDatabase> databaseProvider) {
    return new DatabaseModule_MessagePartTextEntityQueriesFactory(module, databaseProvider);
  }

  /**
   * Callable without a factory instance when a database is already available; the module's result
   * goes through Preconditions.checkNotNullFromProvides before return.
   */
  public static MessagePartTextEntityQueries messagePartTextEntityQueries(DatabaseModule instance,
      ConversationsDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.messagePartTextEntityQueries(database));
  }
}
