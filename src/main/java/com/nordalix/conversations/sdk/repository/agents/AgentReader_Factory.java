/*
 * Builds AgentReader objects from a provider of agent entity queries and a provider of Rx
 * schedulers. The constructor or create stores the providers, and get() resolves both and hands
 * them to newInstance.
 */
package com.nordalix.conversations.sdk.repository.agents;

import com.nordalix.conversations.reactive.RxSchedulers;
import com.nordalix.conversations.repository.agents.AgentEntityQueries;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AgentReader_Factory implements Factory<AgentReader> {
  private final Provider<AgentEntityQueries> agentEntityQueriesProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public AgentReader_Factory(Provider<AgentEntityQueries> agentEntityQueriesProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.agentEntityQueriesProvider = agentEntityQueriesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AgentReader get() {
    // Each call constructs a new AgentReader. Because this class is itself a
    // Provider<AgentReader>, it can be passed to the factories in this package that take one.
    return newInstance(agentEntityQueriesProvider.get(), schedulersProvider.get());
  }

  public static AgentReader_Factory create(Provider<AgentEntityQueries> agentEntityQueriesProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new AgentReader_Factory(agentEntityQueriesProvider, schedulersProvider);
  }

  public static AgentReader newInstance(AgentEntityQueries agentEntityQueries,
      RxSchedulers schedulers) {
    return new AgentReader(agentEntityQueries, schedulers);
  }
}
