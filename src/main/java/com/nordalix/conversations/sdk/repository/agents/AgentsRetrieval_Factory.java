/*
 * Builds AgentsRetrieval objects from six providers: the conversations API service, agent entity
 * queries, an RxTransactionAdapter, an AgentReader, Rx schedulers and telemetry. The providers are
 * kept in final fields set at construction. Each get() call resolves all six, left to right in
 * field order, and passes the values to newInstance. newInstance constructs the AgentsRetrieval,
 * so no instance is cached between calls.
 */
package com.nordalix.conversations.sdk.repository.agents;

import com.nordalix.conversations.reactive.RxSchedulers;
import com.nordalix.conversations.repository.agents.AgentEntityQueries;
import com.nordalix.conversations.sdk.repository.RxTransactionAdapter;
import com.nordalix.conversations.sdk.repository.networking.ConversationsApiService;
import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AgentsRetrieval_Factory implements Factory<AgentsRetrieval> {
  private final Provider<ConversationsApiService> conversationsApiServiceProvider;

  private final Provider<AgentEntityQueries> agentEntityQueriesProvider;

  /**
   * Where AgentSelfRetrieval_Factory takes user-me queries in this slot, this factory takes a
   * transaction adapter. The other five dependencies have the same types in both.
   */
  private final Provider<RxTransactionAdapter> rxTransactionAdapterProvider;

  /**
   * Can be an AgentReader_Factory, which is itself a Provider<AgentReader>, giving each
   * AgentsRetrieval its own newly built reader.
   */
  private final Provider<AgentReader> agentReaderProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<Telemetry> telemetryProvider;

  public AgentsRetrieval_Factory(Provider<ConversationsApiService> conversationsApiServiceProvider,
      Provider<AgentEntityQueries> agentEntityQueriesProvider,
      Provider<RxTransactionAdapter> rxTransactionAdapterProvider,
      Provider<AgentReader> agentReaderProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<Telemetry> telemetryProvider) {
    this.conversationsApiServiceProvider = conversationsApiServiceProvider;
    this.agentEntityQueriesProvider = agentEntityQueriesProvider;
    this.rxTransactionAdapterProvider = rxTransactionAdapterProvider;
    this.agentReaderProvider = agentReaderProvider;
    this.schedulersProvider = schedulersProvider;
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public AgentsRetrieval get() {
    // A null provider is accepted without checks by the constructor and create. It throws a
    // NullPointerException here, on the first get(), rather than earlier.
    return newInstance(conversationsApiServiceProvider.get(), agentEntityQueriesProvider.get(), rxTransactionAdapterProvider.get(), agentReaderProvider.get(), schedulersProvider.get(), telemetryProvider.get());
  }

  public static AgentsRetrieval_Factory create(
      Provider<ConversationsApiService> conversationsApiServiceProvider,
      Provider<AgentEntityQueries> agentEntityQueriesProvider,
      Provider<RxTransactionAdapter> rxTransactionAdapterProvider,
      Provider<AgentReader> agentReaderProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<Telemetry> telemetryProvider) {
    return new AgentsRetrieval_Factory(conversationsApiServiceProvider, agentEntityQueriesProvider, rxTransactionAdapterProvider, agentReaderProvider, schedulersProvider, telemetryProvider);
  }

  /**
   * The RxSchedulers argument is named schedulerProvider but holds the resolved schedulers, not a
   * provider. Callers with ready-made dependencies can use this method directly.
   */
  public static AgentsRetrieval newInstance(ConversationsApiService conversationsApiService,
      AgentEntityQueries agentEntityQueries, RxTransactionAdapter rxTransactionAdapter,
      AgentReader agentReader, RxSchedulers schedulerProvider, Telemetry telemetry) {
    return new AgentsRetrieval(conversationsApiService, agentEntityQueries, rxTransactionAdapter, agentReader, schedulerProvider, telemetry);
  }
}
