/*
 * Builds AgentByIdRetrieval objects for dependency injection from three providers: agent entity
 * queries, Rx schedulers and telemetry. The providers are stored once at construction. Each get()
 * call asks every provider for a value and passes the results to newInstance, which calls the
 * AgentByIdRetrieval constructor, so every get() yields a fresh object.
 */
package com.nordalix.conversations.sdk.repository.agents;

import com.nordalix.conversations.reactive.RxSchedulers;
import com.nordalix.conversations.repository.agents.AgentEntityQueries;
import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AgentByIdRetrieval_Factory implements Factory<AgentByIdRetrieval> {
  private final Provider<AgentEntityQueries> agentEntityQueriesProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<Telemetry> telemetryProvider;

  public AgentByIdRetrieval_Factory(Provider<AgentEntityQueries> agentEntityQueriesProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<Telemetry> telemetryProvider) {
    this.agentEntityQueriesProvider = agentEntityQueriesProvider;
    this.schedulersProvider = schedulersProvider;
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public AgentByIdRetrieval get() {
    // Arguments are evaluated left to right, so the providers are queried in field order. A null
    // provider is accepted by the constructor and only fails here, with a NullPointerException.
    return newInstance(agentEntityQueriesProvider.get(), schedulersProvider.get(), telemetryProvider.get());
  }

  public static AgentByIdRetrieval_Factory create(Provider<AgentEntityQueries> agentEntityQueriesProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<Telemetry> telemetryProvider) {
    return new AgentByIdRetrieval_Factory(agentEntityQueriesProvider, schedulersProvider, telemetryProvider);
  }

  public static AgentByIdRetrieval newInstance(AgentEntityQueries agentEntityQueries,
      RxSchedulers schedulers, Telemetry telemetry) {
    return new AgentByIdRetrieval(agentEntityQueries, schedulers, telemetry);
  }
}
