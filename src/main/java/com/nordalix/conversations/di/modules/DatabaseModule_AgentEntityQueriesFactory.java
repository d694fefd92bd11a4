package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.ConversationsDatabase;
import com.nordalix.conversations.repository.agents.AgentEntityQueries;

import lc.a_2;

import za.d_2;

public final class DatabaseModule_AgentEntityQueriesFactory implements a_2<AgentEntityQueries> {
  private final DatabaseModule module;

  private final a_2<ConversationsDatabase> databaseProvider;

  public DatabaseModule_AgentEntityQueriesFactory(DatabaseModule module,
      a_2<ConversationsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Nothing is cached here: each get() fetches the database from its provider, then asks the
   * module for a new query object.
   */
  @Override
  public AgentEntityQueries get() {
    return agentEntityQueries(module, databaseProvider.get());
  }

  /**
   * Usable without a factory when a database is already in hand; the module's result passes
   * through d_2.d before it is returned.
   */
  public static AgentEntityQueries agentEntityQueries(DatabaseModule instance,
      ConversationsDatabase database) {
    return d_2.d(instance.agentEntityQueries(database));
  }

  public static DatabaseModule_AgentEntityQueriesFactory create(DatabaseModule module,
      a_2<ConversationsDatabase> databaseProvider) {
    return new DatabaseModule_AgentEntityQueriesFactory(module, databaseProvider);
  }
}
