/*
 * Builds the agent query object on demand: get() pulls a database from the injected provider and
 * hands it, with the stored module, to the static agentEntityQueries method. Nothing is cached
 * here, so each get() yields whatever the module returns for that call.
 */
package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.ConversationsDatabase;
import com.nordalix.conversations.repository.agents.AgentEntityQueries;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DatabaseModule_AgentEntityQueriesFactory implements Factory<AgentEntityQueries> {
  private final DatabaseModule module;

  /**
   * Read in get(), never in the constructor, so building the factory does not require a database
   * yet.
   */
  private final Provider<ConversationsDatabase> databaseProvider;

  public DatabaseModule_AgentEntityQueriesFactory(DatabaseModule module,
      Provider<ConversationsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AgentEntityQueries get() {
    return agentEntityQueries(module, databaseProvider.get());
  }

  /**
   * Usable without a factory when a database is already in hand; the module's result passes
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static AgentEntityQueries agentEntityQueries(DatabaseModule instance,
      ConversationsDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.agentEntityQueries(database));
  }

  public static DatabaseModule_AgentEntityQueriesFactory create(DatabaseModule module,
      Provider<ConversationsDatabase> databaseProvider) {
    return new DatabaseModule_AgentEntityQueriesFactory(module, databaseProvider);
  }
}
