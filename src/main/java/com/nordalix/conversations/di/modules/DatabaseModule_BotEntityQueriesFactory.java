/*
 * Provides bot query objects to Dagger by combining a DatabaseModule with a database provider;
 * get() fetches a database and delegates to the static botEntityQueries method, which also serves
 * callers outside the graph.
 */
package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.ConversationsDatabase;
import com.nordalix.conversations.repository.bots.BotEntityQueries;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DatabaseModule_BotEntityQueriesFactory implements Factory<BotEntityQueries> {
  private final DatabaseModule module;

  private final Provider<ConversationsDatabase> databaseProvider;

  public DatabaseModule_BotEntityQueriesFactory(DatabaseModule module,
      Provider<ConversationsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BotEntityQueries get() {
    // The provider is asked on each call; if it returns null the module method receives null,
    // since only the module's result is checked.
    return botEntityQueries(module, databaseProvider.get());
  }

  /**
   * Called with exactly the database given; the module's return value goes through Preconditions.checkNotNullFromProvides before
   * reaching the caller.
   */
  public static BotEntityQueries botEntityQueries(DatabaseModule instance,
      ConversationsDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.botEntityQueries(database));
  }

  /**
   * Plain constructor wrapper; each call makes a new factory.
   */
  public static DatabaseModule_BotEntityQueriesFactory create(DatabaseModule module,
      Provider<ConversationsDatabase> databaseProvider) {
    return new DatabaseModule_BotEntityQueriesFactory(module, databaseProvider);
  }
}
