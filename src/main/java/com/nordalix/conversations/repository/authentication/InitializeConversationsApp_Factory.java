/*
 * Supplies InitializeConversationsApp instances wired to the local user, the conversations API
 * service, the agents repository, the Ably repository and telemetry. The five providers are stored
 * by the constructor or through create and stay unresolved until get, which resolves them and
 * delegates to newInstance. The constructor, create, newInstance and the target's constructor all
 * share one positional order: LocalUser, ConversationsApiService, AgentsRepository,
 * AblyRepository, Telemetry. That order differs from the alphabetical field order.
 */
package com.nordalix.conversations.repository.authentication;

import com.nordalix.conversations.repository.internal.LocalUser;
import com.nordalix.conversations.sdk.repository.ably.AblyRepository;
import com.nordalix.conversations.sdk.repository.agents.AgentsRepository;
import com.nordalix.conversations.sdk.repository.networking.ConversationsApiService;
import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class InitializeConversationsApp_Factory implements Factory<InitializeConversationsApp> {
    private final Provider<AblyRepository> ablyRepositoryProvider;
    private final Provider<AgentsRepository> agentsRepositoryProvider;
    private final Provider<ConversationsApiService> conversationsApiServiceProvider;
    private final Provider<LocalUser> localUserProvider;
    private final Provider<Telemetry> telemetryProvider;

    public InitializeConversationsApp_Factory(Provider<LocalUser> provider, Provider<ConversationsApiService> provider2, Provider<AgentsRepository> provider3, Provider<AblyRepository> provider4, Provider<Telemetry> provider5) {
        this.localUserProvider = provider;
        this.conversationsApiServiceProvider = provider2;
        this.agentsRepositoryProvider = provider3;
        this.ablyRepositoryProvider = provider4;
        this.telemetryProvider = provider5;
    }

    public static InitializeConversationsApp_Factory create(Provider<LocalUser> provider, Provider<ConversationsApiService> provider2, Provider<AgentsRepository> provider3, Provider<AblyRepository> provider4, Provider<Telemetry> provider5) {
        return new InitializeConversationsApp_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Builds the object with no provider lookup. get delegates here, so a change to how the object
     * is constructed only has to be made once.
     */
    public static InitializeConversationsApp newInstance(LocalUser localUser, ConversationsApiService conversationsApiService, AgentsRepository agentsRepository, AblyRepository ablyRepository, Telemetry telemetry) {
        return new InitializeConversationsApp(localUser, conversationsApiService, agentsRepository, ablyRepository, telemetry);
    }

    @Override // javax.inject.Provider
    public InitializeConversationsApp get() {
        // The providers are asked left to right, and each call creates a new object.
        return newInstance(this.localUserProvider.get(), this.conversationsApiServiceProvider.get(), this.agentsRepositoryProvider.get(), this.ablyRepositoryProvider.get(), this.telemetryProvider.get());
    }
}
