/*
 * Builds AgentsRepository objects from providers of AgentByIdRetrieval, AgentSelfRetrieval and
 * AgentsRetrieval. The factories for all three in this package are themselves providers and can be
 * passed in. Every get() call resolves the three providers and passes the results to newInstance,
 * which constructs the repository.
 */
package com.nordalix.conversations.sdk.repository.agents;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AgentsRepository_Factory implements Factory<AgentsRepository> {
  private final Provider<AgentByIdRetrieval> agentByIdRetrievalProvider;

  private final Provider<AgentSelfRetrieval> agentSelfRetrievalProvider;

  private final Provider<AgentsRetrieval> agentsRetrievalProvider;

  public AgentsRepository_Factory(Provider<AgentByIdRetrieval> agentByIdRetrievalProvider,
      Provider<AgentSelfRetrieval> agentSelfRetrievalProvider,
      Provider<AgentsRetrieval> agentsRetrievalProvider) {
    this.agentByIdRetrievalProvider = agentByIdRetrievalProvider;
    this.agentSelfRetrievalProvider = agentSelfRetrievalProvider;
    this.agentsRetrievalProvider = agentsRetrievalProvider;
  }

  @Override
  public AgentsRepository get() {
    // The providers are resolved here, not at construction, so each repository receives what they
    // return at call time. When they are the factories of this package, each of which builds a new
    // object per call, no retrieval object is shared between repositories.
    return newInstance(agentByIdRetrievalProvider.get(), agentSelfRetrievalProvider.get(), agentsRetrievalProvider.get());
  }

  public static AgentsRepository_Factory create(
      Provider<AgentByIdRetrieval> agentByIdRetrievalProvider,
      Provider<AgentSelfRetrieval> agentSelfRetrievalProvider,
      Provider<AgentsRetrieval> agentsRetrievalProvider) {
    return new AgentsRepository_Factory(agentByIdRetrievalProvider, agentSelfRetrievalProvider, agentsRetrievalProvider);
  }

  public static AgentsRepository newInstance(AgentByIdRetrieval agentByIdRetrieval,
      AgentSelfRetrieval agentSelfRetrieval, AgentsRetrieval agentsRetrieval) {
    return new AgentsRepository(agentByIdRetrieval, agentSelfRetrieval, agentsRetrieval);
  }
}
