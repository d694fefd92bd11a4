/*
 * Supplies AgentAvailabilityRepositoryReal instances built around an AgentStatusRepository, which
 * is taken from a single stored provider only when get is called.
 */
package com.nordalix.conversations.repository.agents;

import com.nordalix.conversations.sdk.repository.agents.AgentStatusRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AgentAvailabilityRepositoryReal_Factory implements Factory<AgentAvailabilityRepositoryReal> {
    private final Provider<AgentStatusRepository> agentStatusRepositoryProvider;

    public AgentAvailabilityRepositoryReal_Factory(Provider<AgentStatusRepository> provider) {
        this.agentStatusRepositoryProvider = provider;
    }

    public static AgentAvailabilityRepositoryReal_Factory create(Provider<AgentStatusRepository> provider) {
        return new AgentAvailabilityRepositoryReal_Factory(provider);
    }

    public static AgentAvailabilityRepositoryReal newInstance(AgentStatusRepository agentStatusRepository) {
        return new AgentAvailabilityRepositoryReal(agentStatusRepository);
    }

    @Override // javax.inject.Provider
    public AgentAvailabilityRepositoryReal get() {
        // Each call queries the provider again and builds a new repository with new. Whether two
        // calls share the AgentStatusRepository therefore depends on that provider alone.
        return newInstance(this.agentStatusRepositoryProvider.get());
    }
}
