package com.nordalix.conversations.sdk.repository.agents;

import com.nordalix.conversations.reactive.RxSchedulers;
import com.nordalix.conversations.repository.agents.AgentEntityQueries;

import lc.a_2;

/**
 * Supplies AgentReader from query and scheduler sources. Each get() resolves both sources in
 * argument order and returns a new reader.
 */
public final class AgentReader_Factory implements a_2<AgentReader> {
  private final a_2<AgentEntityQueries> agentEntityQueriesProvider;

  private final a_2<RxSchedulers> schedulersProvider;

  public AgentReader_Factory(a_2<AgentEntityQueries> agentEntityQueriesProvider,
      a_2<RxSchedulers> schedulersProvider) {
    this.agentEntityQueriesProvider = agentEntityQueriesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AgentReader get() {
    return newInstance(agentEntityQueriesProvider.get(), schedulersProvider.get());
  }

  public static AgentReader_Factory create(a_2<AgentEntityQueries> agentEntityQueriesProvider,
      a_2<RxSchedulers> schedulersProvider) {
    return new AgentReader_Factory(agentEntityQueriesProvider, schedulersProvider);
  }

  /**
   * Builds directly without any source lookup, for callers that already hold both dependencies.
   */
  public static AgentReader newInstance(AgentEntityQueries agentEntityQueries,
      RxSchedulers schedulers) {
    return new AgentReader(agentEntityQueries, schedulers);
  }
}
