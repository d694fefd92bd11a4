package com.nordalix.conversations.sdk.repository.agents;

import lc.a_2;

/**
 * Resolving one AgentsRepository triggers the by-id, self and list retrieval sources. Through
 * those it also reaches their own query, scheduler, telemetry and reader sources.
 */
public final class AgentsRepository_Factory implements a_2<AgentsRepository> {
  private final a_2<AgentByIdRetrieval> agentByIdRetrievalProvider;

  private final a_2<AgentSelfRetrieval> agentSelfRetrievalProvider;

  private final a_2<AgentsRetrieval> agentsRetrievalProvider;

  public AgentsRepository_Factory(a_2<AgentByIdRetrieval> agentByIdRetrievalProvider,
      a_2<AgentSelfRetrieval> agentSelfRetrievalProvider,
      a_2<AgentsRetrieval> agentsRetrievalProvider) {
    this.agentByIdRetrievalProvider = agentByIdRetrievalProvider;
    this.agentSelfRetrievalProvider = agentSelfRetrievalProvider;
    this.agentsRetrievalProvider = agentsRetrievalProvider;
  }

  @Override
  public AgentsRepository get() {
    // Arguments follow the constructor's order: by-id retrieval, then self retrieval, then list
    // retrieval.
    return newInstance(agentByIdRetrievalProvider.get(), agentSelfRetrievalProvider.get(), agentsRetrievalProvider.get());
  }

  public static AgentsRepository_Factory create(
      a_2<AgentByIdRetrieval> agentByIdRetrievalProvider,
      a_2<AgentSelfRetrieval> agentSelfRetrievalProvider,
      a_2<AgentsRetrieval> agentsRetrievalProvider) {
    return new AgentsRepository_Factory(agentByIdRetrievalProvider, agentSelfRetrievalProvider, agentsRetrievalProvider);
  }

  public static AgentsRepository newInstance(AgentByIdRetrieval agentByIdRetrieval,
      AgentSelfRetrieval agentSelfRetrieval, AgentsRetrieval agentsRetrieval) {
    return new AgentsRepository(agentByIdRetrieval, agentSelfRetrieval, agentsRetrieval);
  }
}
