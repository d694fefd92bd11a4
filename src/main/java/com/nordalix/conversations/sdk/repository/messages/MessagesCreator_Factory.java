package com.nordalix.conversations.sdk.repository.messages;

import com.nordalix.conversations.sdk.repository.agents.AgentReader;
import com.nordalix.conversations.sdk.repository.networking.ConversationsApiService;
import com.nordalix.conversations.telemetry.Telemetry;

import lc.a_2;

/**
 * The creator uses AgentReader and ConversationsApiService and takes none of the storage or
 * pagination providers used on the retrieval path.
 */
public final class MessagesCreator_Factory implements a_2 {
    private final a_2<ConversationsApiService> conversationsApiServiceProvider;
    private final a_2<AgentReader> agentReaderProvider;
    private final a_2<Telemetry> telemetryProvider;

    public MessagesCreator_Factory(a_2<ConversationsApiService> conversationsApiServiceProvider, a_2<AgentReader> agentReaderProvider, a_2<Telemetry> telemetryProvider) {
        this.conversationsApiServiceProvider = conversationsApiServiceProvider;
        this.agentReaderProvider = agentReaderProvider;
        this.telemetryProvider = telemetryProvider;
    }

    public static MessagesCreator_Factory create(a_2<ConversationsApiService> conversationsApiServiceProvider, a_2<AgentReader> agentReaderProvider, a_2<Telemetry> telemetryProvider) {
        return new MessagesCreator_Factory(conversationsApiServiceProvider, agentReaderProvider, telemetryProvider);
    }

    public static MessagesCreator newInstance(ConversationsApiService conversationsApiService, AgentReader agentReader, Telemetry telemetry) {
        return new MessagesCreator(conversationsApiService, agentReader, telemetry);
    }

    /**
     * Three providers are resolved in order per call, and each call returns a separate
     * MessagesCreator.
     */
    @Override
    public MessagesCreator get() {
        return newInstance(conversationsApiServiceProvider.get(), agentReaderProvider.get(), telemetryProvider.get());
    }
}
