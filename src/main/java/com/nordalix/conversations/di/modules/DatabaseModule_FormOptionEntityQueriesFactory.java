/*
 * Supplies form option query objects: get() resolves the database provider and delegates, together
 * with the stored module, to the static formOptionEntityQueries method declared below create. No
 * state beyond the module and provider is kept.
 */
package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.ConversationsDatabase;
import com.nordalix.conversations.repository.messages.FormOptionEntityQueries;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DatabaseModule_FormOptionEntityQueriesFactory implements Factory<FormOptionEntityQueries> {
  private final DatabaseModule module;

  /**
   * Deferred until get(), so constructing the factory never touches the database.
   */
  private final Provider<ConversationsDatabase> databaseProvider;

  public DatabaseModule_FormOptionEntityQueriesFactory(DatabaseModule module,
      Provider<ConversationsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FormOptionEntityQueries get() {
    // Each call goes to the provider afresh; the database itself is not null-checked here, only
    // the module's result.
    return formOptionEntityQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_FormOptionEntityQueriesFactory create(DatabaseModule module,
      Provider<ConversationsDatabase> databaseProvider) {
    return new DatabaseModule_FormOptionEntityQueriesFactory(module, databaseProvider);
  }

  /**
   * Callable directly with a database already in hand; the module's result passes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static FormOptionEntityQueries formOptionEntityQueries(DatabaseModule instance,
      ConversationsDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.formOptionEntityQueries(database));
  }
}
