package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.ConversationsDatabase;
import com.nordalix.conversations.repository.visitors.VisitorEntityQueries;

import lc.a_2;

import za.d_2;

public final class DatabaseModule_VisitorEntityQueriesFactory implements a_2<VisitorEntityQueries> {
  private final DatabaseModule module;

  private final a_2<ConversationsDatabase> databaseProvider;

  public DatabaseModule_VisitorEntityQueriesFactory(DatabaseModule module,
      a_2<ConversationsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Each get() asks the provider for the database again, then the module for visitor queries; this
   * factory stores no result.
   */
  @Override
  public VisitorEntityQueries get() {
    return visitorEntityQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_VisitorEntityQueriesFactory create(DatabaseModule module,
      a_2<ConversationsDatabase> databaseProvider) {
    return new DatabaseModule_VisitorEntityQueriesFactory(module, databaseProvider);
  }

  /**
   * Static entry point for callers holding a database; the module's return value is routed through
   * d_2.d before it is returned.
   */
  public static VisitorEntityQueries visitorEntityQueries(DatabaseModule instance,
      ConversationsDatabase database) {
    return d_2.d(instance.visitorEntityQueries(database));
  }
}
