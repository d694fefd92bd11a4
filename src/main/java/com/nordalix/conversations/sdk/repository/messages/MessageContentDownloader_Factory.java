package com.nordalix.conversations.sdk.repository.messages;

import com.nordalix.conversations.sdk.repository.networking.ConversationsApiService;
import com.nordalix.conversations.telemetry.Telemetry;

import lc.a_2;

public final class MessageContentDownloader_Factory implements a_2 {
    private final a_2<ConversationsApiService> conversationsApiServiceProvider;
    private final a_2<Telemetry> telemetryProvider;

    public MessageContentDownloader_Factory(a_2<ConversationsApiService> conversationsApiServiceProvider, a_2<Telemetry> telemetryProvider) {
        this.conversationsApiServiceProvider = conversationsApiServiceProvider;
        this.telemetryProvider = telemetryProvider;
    }

    public static MessageContentDownloader_Factory create(a_2<ConversationsApiService> conversationsApiServiceProvider, a_2<Telemetry> telemetryProvider) {
        return new MessageContentDownloader_Factory(conversationsApiServiceProvider, telemetryProvider);
    }

    /**
     * Callers that already hold both dependencies use this path, which skips the providers
     * entirely.
     */
    public static MessageContentDownloader newInstance(ConversationsApiService conversationsApiService, Telemetry telemetry) {
        return new MessageContentDownloader(conversationsApiService, telemetry);
    }

    /**
     * Providers are asked in argument order, service before telemetry, on every call. Each get()
     * therefore yields a fresh downloader.
     */
    @Override
    public MessageContentDownloader get() {
        return newInstance(conversationsApiServiceProvider.get(), telemetryProvider.get());
    }
}
