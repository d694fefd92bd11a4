/*
 * Builds a ConversationUpdateMapper from an AgentsRepository supplied through a Provider. create
 * wraps the provider and get resolves it, then calls newInstance, which callers can also use
 * directly with a repository they already hold.
 */
package com.nordalix.conversations.sdk.repository.messages;

import com.nordalix.conversations.sdk.repository.agents.AgentsRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConversationUpdateMapper_Factory implements Factory<ConversationUpdateMapper> {
    private final Provider<AgentsRepository> agentsRepositoryProvider;

    public ConversationUpdateMapper_Factory(Provider<AgentsRepository> agentsRepositoryProvider) {
        this.agentsRepositoryProvider = agentsRepositoryProvider;
    }

    public static ConversationUpdateMapper_Factory create(Provider<AgentsRepository> agentsRepositoryProvider) {
        return new ConversationUpdateMapper_Factory(agentsRepositoryProvider);
    }

    public static ConversationUpdateMapper newInstance(AgentsRepository agentsRepository) {
        return new ConversationUpdateMapper(agentsRepository);
    }

    @Override
    public ConversationUpdateMapper get() {
        // The provider is asked again on every get, so each call yields a new mapper; a null
        // provider fails here with a NullPointerException, not in the constructor.
        return newInstance(agentsRepositoryProvider.get());
    }
}
