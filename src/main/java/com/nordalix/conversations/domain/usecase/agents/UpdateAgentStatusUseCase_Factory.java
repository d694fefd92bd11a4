/*
 * Builds UpdateAgentStatusUseCase with an AgentAvailabilityRepository as its only dependency.
 * create wraps a provider in a new factory, and newInstance runs the constructor. get() asks the
 * provider for a repository and passes it to newInstance.
 */
package com.nordalix.conversations.domain.usecase.agents;

import com.nordalix.conversations.repository.agents.AgentAvailabilityRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UpdateAgentStatusUseCase_Factory implements Factory<UpdateAgentStatusUseCase> {
  private final Provider<AgentAvailabilityRepository> agentAvailabilityRepositoryProvider;

  public UpdateAgentStatusUseCase_Factory(
      Provider<AgentAvailabilityRepository> agentAvailabilityRepositoryProvider) {
    this.agentAvailabilityRepositoryProvider = agentAvailabilityRepositoryProvider;
  }

  public static UpdateAgentStatusUseCase_Factory create(
      Provider<AgentAvailabilityRepository> agentAvailabilityRepositoryProvider) {
    return new UpdateAgentStatusUseCase_Factory(agentAvailabilityRepositoryProvider);
  }

  public static UpdateAgentStatusUseCase newInstance(
      AgentAvailabilityRepository agentAvailabilityRepository) {
    // The repository goes straight into the constructor with no check, so a null from the provider
    // reaches the use case unchanged.
    return new UpdateAgentStatusUseCase(agentAvailabilityRepository);
  }

  @Override
  public UpdateAgentStatusUseCase get() {
    // Each call gives a new use case, and the repository is fetched fresh from the provider every
    // time.
    return newInstance(agentAvailabilityRepositoryProvider.get());
  }
}
