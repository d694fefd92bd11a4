/*
 * Builds AgentSelfRetrieval objects from six providers: the conversations API service, agent
 * entity queries, user-me queries, an AgentReader, Rx schedulers and telemetry. The providers are
 * fixed at construction. Each get() resolves all of them once and forwards the values to
 * newInstance, which is the only place the AgentSelfRetrieval constructor is called. Every
 * dependency has a distinct type, so passing arguments in the wrong order fails to compile rather
 * than silently swapping them.
 */
package com.nordalix.conversations.sdk.repository.agents;

import com.nordalix.conversations.reactive.RxSchedulers;
import com.nordalix.conversations.repository.agents.AgentEntityQueries;
import com.nordalix.conversations.repository.agents.UserMeQueries;
import com.nordalix.conversations.sdk.repository.networking.ConversationsApiService;
import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AgentSelfRetrieval_Factory implements Factory<AgentSelfRetrieval> {
  private final Provider<ConversationsApiService> conversationsApiServiceProvider;

  private final Provider<AgentEntityQueries> agentEntityQueriesProvider;

  private final Provider<UserMeQueries> userMeQueriesProvider;

  /**
   * The AgentReader arrives through its own provider, for example an AgentReader_Factory, so each
   * AgentSelfRetrieval built here gets whatever reader that provider returns at that moment.
   */
  private final Provider<AgentReader> agentReaderProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<Telemetry> telemetryProvider;

  public AgentSelfRetrieval_Factory(Provider<ConversationsApiService> conversationsApiServiceProvider,
      Provider<AgentEntityQueries> agentEntityQueriesProvider,
      Provider<UserMeQueries> userMeQueriesProvider, Provider<AgentReader> agentReaderProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<Telemetry> telemetryProvider) {
    this.conversationsApiServiceProvider = conversationsApiServiceProvider;
    this.agentEntityQueriesProvider = agentEntityQueriesProvider;
    this.userMeQueriesProvider = userMeQueriesProvider;
    this.agentReaderProvider = agentReaderProvider;
    this.schedulersProvider = schedulersProvider;
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public AgentSelfRetrieval get() {
    // The fifth value, from schedulersProvider, reaches newInstance as the parameter named
    // schedulerProvider, although it is the resolved RxSchedulers instance and not a provider.
    return newInstance(conversationsApiServiceProvider.get(), agentEntityQueriesProvider.get(), userMeQueriesProvider.get(), agentReaderProvider.get(), schedulersProvider.get(), telemetryProvider.get());
  }

  public static AgentSelfRetrieval_Factory create(
      Provider<ConversationsApiService> conversationsApiServiceProvider,
      Provider<AgentEntityQueries> agentEntityQueriesProvider,
      Provider<UserMeQueries> userMeQueriesProvider, Provider<AgentReader> agentReaderProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<Telemetry> telemetryProvider) {
    return new AgentSelfRetrieval_Factory(conversationsApiServiceProvider, agentEntityQueriesProvider, userMeQueriesProvider, agentReaderProvider, schedulersProvider, telemetryProvider);
  }

  /**
   * Lets a caller that already holds all six dependencies build an AgentSelfRetrieval directly,
   * with no providers involved.
   */
  public static AgentSelfRetrieval newInstance(ConversationsApiService conversationsApiService,
      AgentEntityQueries agentEntityQueries, UserMeQueries userMeQueries,
      AgentReader agentReader, RxSchedulers schedulerProvider, Telemetry telemetry) {
    return new AgentSelfRetrieval(conversationsApiService, agentEntityQueries, userMeQueries, agentReader, schedulerProvider, telemetry);
  }
}
