package com.nordalix.conversations.sdk.repository.agents;

import lc.a_2;

/**
 * Each get() asks for a new AgentStatusUpdater and wraps it in a new AgentStatusRepository. No
 * updater is shared unless the source itself shares one.
 */
public final class AgentStatusRepository_Factory implements a_2<AgentStatusRepository> {
  private final a_2<AgentStatusUpdater> agentStatusUpdaterProvider;

  public AgentStatusRepository_Factory(a_2<AgentStatusUpdater> agentStatusUpdaterProvider) {
    this.agentStatusUpdaterProvider = agentStatusUpdaterProvider;
  }

  @Override
  public AgentStatusRepository get() {
    return newInstance(agentStatusUpdaterProvider.get());
  }

  public static AgentStatusRepository_Factory create(
      a_2<AgentStatusUpdater> agentStatusUpdaterProvider) {
    return new AgentStatusRepository_Factory(agentStatusUpdaterProvider);
  }

  public static AgentStatusRepository newInstance(AgentStatusUpdater agentStatusUpdater) {
    return new AgentStatusRepository(agentStatusUpdater);
  }
}
