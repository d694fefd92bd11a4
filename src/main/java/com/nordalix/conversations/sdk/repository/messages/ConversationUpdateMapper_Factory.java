package com.nordalix.conversations.sdk.repository.messages;

import com.nordalix.conversations.sdk.repository.agents.AgentsRepository;

import lc.a_2;

/**
 * Builds ConversationUpdateMapper from a single AgentsRepository provider.
 */
public final class ConversationUpdateMapper_Factory implements a_2 {
    private final a_2<AgentsRepository> agentsRepositoryProvider;

    public ConversationUpdateMapper_Factory(a_2<AgentsRepository> agentsRepositoryProvider) {
        this.agentsRepositoryProvider = agentsRepositoryProvider;
    }

    public static ConversationUpdateMapper_Factory create(a_2<AgentsRepository> agentsRepositoryProvider) {
        return new ConversationUpdateMapper_Factory(agentsRepositoryProvider);
    }

    public static ConversationUpdateMapper newInstance(AgentsRepository agentsRepository) {
        return new ConversationUpdateMapper(agentsRepository);
    }

    /**
     * Each call builds a new mapper and asks the repository provider again. Whether the repository
     * is shared depends on that provider, not on this factory.
     */
    @Override
    public ConversationUpdateMapper get() {
        return newInstance(agentsRepositoryProvider.get());
    }
}
