package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.ConversationsDatabase;
import com.nordalix.conversations.repository.messages.FormOptionEntityQueries;

import lc.a_2;

import za.d_2;

public final class DatabaseModule_FormOptionEntityQueriesFactory implements a_2<FormOptionEntityQueries> {
  private final DatabaseModule module;

  private final a_2<ConversationsDatabase> databaseProvider;

  public DatabaseModule_FormOptionEntityQueriesFactory(DatabaseModule module,
      a_2<ConversationsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FormOptionEntityQueries get() {
    return formOptionEntityQueries(module, databaseProvider.get());
  }

  /**
   * create only forwards both arguments to the constructor unchanged, so the two are
   * interchangeable.
   */
  public static DatabaseModule_FormOptionEntityQueriesFactory create(DatabaseModule module,
      a_2<ConversationsDatabase> databaseProvider) {
    return new DatabaseModule_FormOptionEntityQueriesFactory(module, databaseProvider);
  }

  /**
   * Callable directly with a database already in hand; the module's result passes through d_2.d
   * before it is returned.
   */
  public static FormOptionEntityQueries formOptionEntityQueries(DatabaseModule instance,
      ConversationsDatabase database) {
    return d_2.d(instance.formOptionEntityQueries(database));
  }
}
