/*
 * Provides the UserMeQueries object: get() obtains a database from the stored provider and passes
 * it with the stored module to the static userMeQueries method, whose result is checked for null
 * and returned without caching.
 */
package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.ConversationsDatabase;
import com.nordalix.conversations.repository.agents.UserMeQueries;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DatabaseModule_UserMeQueriesFactory implements Factory<UserMeQueries> {
  private final DatabaseModule module;

  /**
   * Dereferenced only inside get(), so constructing the factory does not require a database.
   */
  private final Provider<ConversationsDatabase> databaseProvider;

  public DatabaseModule_UserMeQueriesFactory(DatabaseModule module,
      Provider<ConversationsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserMeQueries get() {
    // If the provider throws, the module is never called.
    return userMeQueries(module, databaseProvider.get());
  }

  /**
   * Each call returns a newly built factory.
   */
  public static DatabaseModule_UserMeQueriesFactory create(DatabaseModule module,
      Provider<ConversationsDatabase> databaseProvider) {
    return new DatabaseModule_UserMeQueriesFactory(module, databaseProvider);
  }

  /**
   * Takes an already obtained database; the module's result passes through Preconditions.checkNotNullFromProvides before the caller
   * receives it.
   */
  public static UserMeQueries userMeQueries(DatabaseModule instance,
      ConversationsDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.userMeQueries(database));
  }
}
