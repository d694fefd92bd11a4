/*
 * Supplies visitor query objects: a factory pairs a DatabaseModule with a database provider, and
 * get() resolves the database and hands both to the static visitorEntityQueries method. Nothing is
 * cached, so repeated get() calls reach the module each time.
 */
package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.ConversationsDatabase;
import com.nordalix.conversations.repository.visitors.VisitorEntityQueries;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DatabaseModule_VisitorEntityQueriesFactory implements Factory<VisitorEntityQueries> {
  private final DatabaseModule module;

  /**
   * Only read in get(), so building the factory needs no database yet.
   */
  private final Provider<ConversationsDatabase> databaseProvider;

  public DatabaseModule_VisitorEntityQueriesFactory(DatabaseModule module,
      Provider<ConversationsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public VisitorEntityQueries get() {
    // A null database from the provider is passed on unchecked; only the module's result is
    // checked.
    return visitorEntityQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_VisitorEntityQueriesFactory create(DatabaseModule module,
      Provider<ConversationsDatabase> databaseProvider) {
    return new DatabaseModule_VisitorEntityQueriesFactory(module, databaseProvider);
  }

  /**
   * Static entry point for callers holding a database; the module's return value is routed through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static VisitorEntityQueries visitorEntityQueries(DatabaseModule instance,
      ConversationsDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.visitorEntityQueries(database));
  }
}
