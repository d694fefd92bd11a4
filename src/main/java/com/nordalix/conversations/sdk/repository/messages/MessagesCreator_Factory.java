/*
 * Builds a MessagesCreator from the API service, an AgentReader and telemetry, each fetched from
 * its Provider when get runs. Unlike the retrieval factory, it receives no message queries, reader
 * or writer; MessagesRepository_Factory pairs the creator with that retrieval object.
 */
package com.nordalix.conversations.sdk.repository.messages;

import com.nordalix.conversations.sdk.repository.agents.AgentReader;
import com.nordalix.conversations.sdk.repository.networking.ConversationsApiService;
import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MessagesCreator_Factory implements Factory<MessagesCreator> {
    private final Provider<ConversationsApiService> conversationsApiServiceProvider;
    /**
     * This is the only agent-related input here; ConversationUpdateMapper_Factory takes an
     * AgentsRepository instead.
     */
    private final Provider<AgentReader> agentReaderProvider;
    private final Provider<Telemetry> telemetryProvider;

    public MessagesCreator_Factory(Provider<ConversationsApiService> conversationsApiServiceProvider, Provider<AgentReader> agentReaderProvider, Provider<Telemetry> telemetryProvider) {
        this.conversationsApiServiceProvider = conversationsApiServiceProvider;
        this.agentReaderProvider = agentReaderProvider;
        this.telemetryProvider = telemetryProvider;
    }

    public static MessagesCreator_Factory create(Provider<ConversationsApiService> conversationsApiServiceProvider, Provider<AgentReader> agentReaderProvider, Provider<Telemetry> telemetryProvider) {
        return new MessagesCreator_Factory(conversationsApiServiceProvider, agentReaderProvider, telemetryProvider);
    }

    public static MessagesCreator newInstance(ConversationsApiService conversationsApiService, AgentReader agentReader, Telemetry telemetry) {
        return new MessagesCreator(conversationsApiService, agentReader, telemetry);
    }

    @Override
    public MessagesCreator get() {
        // Providers are asked left to right (API service, agent reader, telemetry), and each call
        // yields a new creator.
        return newInstance(conversationsApiServiceProvider.get(), agentReaderProvider.get(), telemetryProvider.get());
    }
}
