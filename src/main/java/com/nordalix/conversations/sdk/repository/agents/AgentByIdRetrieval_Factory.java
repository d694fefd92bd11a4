package com.nordalix.conversations.sdk.repository.agents;

import com.nordalix.conversations.reactive.RxSchedulers;
import com.nordalix.conversations.repository.agents.AgentEntityQueries;
import com.nordalix.conversations.telemetry.Telemetry;

import lc.a_2;

/**
 * Builds AgentByIdRetrieval from three held sources. Nothing is resolved at construction, so a
 * null source only fails, with a NullPointerException, once get() runs.
 */
public final class AgentByIdRetrieval_Factory implements a_2<AgentByIdRetrieval> {
  private final a_2<AgentEntityQueries> agentEntityQueriesProvider;

  private final a_2<RxSchedulers> schedulersProvider;

  private final a_2<Telemetry> telemetryProvider;

  public AgentByIdRetrieval_Factory(a_2<AgentEntityQueries> agentEntityQueriesProvider,
      a_2<RxSchedulers> schedulersProvider, a_2<Telemetry> telemetryProvider) {
    this.agentEntityQueriesProvider = agentEntityQueriesProvider;
    this.schedulersProvider = schedulersProvider;
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public AgentByIdRetrieval get() {
    // Each call asks every source again and constructs a new AgentByIdRetrieval. No instance is
    // kept between calls.
    return newInstance(agentEntityQueriesProvider.get(), schedulersProvider.get(), telemetryProvider.get());
  }

  public static AgentByIdRetrieval_Factory create(a_2<AgentEntityQueries> agentEntityQueriesProvider,
      a_2<RxSchedulers> schedulersProvider, a_2<Telemetry> telemetryProvider) {
    return new AgentByIdRetrieval_Factory(agentEntityQueriesProvider, schedulersProvider, telemetryProvider);
  }

  public static AgentByIdRetrieval newInstance(AgentEntityQueries agentEntityQueries,
      RxSchedulers schedulers, Telemetry telemetry) {
    return new AgentByIdRetrieval(agentEntityQueries, schedulers, telemetry);
  }
}
