package com.nordalix.conversations.sdk.repository.agents;

import com.nordalix.conversations.reactive.RxSchedulers;
import com.nordalix.conversations.repository.agents.AgentEntityQueries;
import com.nordalix.conversations.sdk.repository.RxTransactionAdapter;
import com.nordalix.conversations.sdk.repository.networking.ConversationsApiService;
import com.nordalix.conversations.telemetry.Telemetry;

import lc.a_2;

/**
 * Has the same six-source shape as AgentSelfRetrieval_Factory, except that an RxTransactionAdapter
 * source takes the place of the UserMeQueries one.
 */
public final class AgentsRetrieval_Factory implements a_2<AgentsRetrieval> {
  private final a_2<ConversationsApiService> conversationsApiServiceProvider;

  private final a_2<AgentEntityQueries> agentEntityQueriesProvider;

  private final a_2<RxTransactionAdapter> rxTransactionAdapterProvider;

  private final a_2<AgentReader> agentReaderProvider;

  private final a_2<RxSchedulers> schedulersProvider;

  private final a_2<Telemetry> telemetryProvider;

  public AgentsRetrieval_Factory(a_2<ConversationsApiService> conversationsApiServiceProvider,
      a_2<AgentEntityQueries> agentEntityQueriesProvider,
      a_2<RxTransactionAdapter> rxTransactionAdapterProvider,
      a_2<AgentReader> agentReaderProvider, a_2<RxSchedulers> schedulersProvider,
      a_2<Telemetry> telemetryProvider) {
    this.conversationsApiServiceProvider = conversationsApiServiceProvider;
    this.agentEntityQueriesProvider = agentEntityQueriesProvider;
    this.rxTransactionAdapterProvider = rxTransactionAdapterProvider;
    this.agentReaderProvider = agentReaderProvider;
    this.schedulersProvider = schedulersProvider;
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public AgentsRetrieval get() {
    // Sources are resolved left to right on every call. That makes six get() calls per
    // AgentsRetrieval, and any side effects in them run in this order.
    return newInstance(conversationsApiServiceProvider.get(), agentEntityQueriesProvider.get(), rxTransactionAdapterProvider.get(), agentReaderProvider.get(), schedulersProvider.get(), telemetryProvider.get());
  }

  /**
   * Equivalent to calling the constructor. A null source is accepted here and only fails when
   * get() dereferences it.
   */
  public static AgentsRetrieval_Factory create(
      a_2<ConversationsApiService> conversationsApiServiceProvider,
      a_2<AgentEntityQueries> agentEntityQueriesProvider,
      a_2<RxTransactionAdapter> rxTransactionAdapterProvider,
      a_2<AgentReader> agentReaderProvider, a_2<RxSchedulers> schedulersProvider,
      a_2<Telemetry> telemetryProvider) {
    return new AgentsRetrieval_Factory(conversationsApiServiceProvider, agentEntityQueriesProvider, rxTransactionAdapterProvider, agentReaderProvider, schedulersProvider, telemetryProvider);
  }

  /**
   * The fifth parameter is named schedulerProvider but takes a resolved RxSchedulers value, the
   * one schedulersProvider.get() yields in get().
   */
  public static AgentsRetrieval newInstance(ConversationsApiService conversationsApiService,
      AgentEntityQueries agentEntityQueries, RxTransactionAdapter rxTransactionAdapter,
      AgentReader agentReader, RxSchedulers schedulerProvider, Telemetry telemetry) {
    return new AgentsRetrieval(conversationsApiService, agentEntityQueries, rxTransactionAdapter, agentReader, schedulerProvider, telemetry);
  }
}
