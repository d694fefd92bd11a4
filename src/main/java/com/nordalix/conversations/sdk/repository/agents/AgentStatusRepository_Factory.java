/*
 * Builds AgentStatusRepository objects from a single provider of AgentStatusUpdater. get()
 * resolves it and passes it to newInstance, producing a new repository on each call.
 */
package com.nordalix.conversations.sdk.repository.agents;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AgentStatusRepository_Factory implements Factory<AgentStatusRepository> {
  private final Provider<AgentStatusUpdater> agentStatusUpdaterProvider;

  /**
   * AgentStatusUpdater_Factory is itself a Provider<AgentStatusUpdater>, so it can be passed here
   * to chain the two factories.
   */
  public AgentStatusRepository_Factory(Provider<AgentStatusUpdater> agentStatusUpdaterProvider) {
    this.agentStatusUpdaterProvider = agentStatusUpdaterProvider;
  }

  @Override
  public AgentStatusRepository get() {
    return newInstance(agentStatusUpdaterProvider.get());
  }

  public static AgentStatusRepository_Factory create(
      Provider<AgentStatusUpdater> agentStatusUpdaterProvider) {
    return new AgentStatusRepository_Factory(agentStatusUpdaterProvider);
  }

  public static AgentStatusRepository newInstance(AgentStatusUpdater agentStatusUpdater) {
    return new AgentStatusRepository(agentStatusUpdater);
  }
}
