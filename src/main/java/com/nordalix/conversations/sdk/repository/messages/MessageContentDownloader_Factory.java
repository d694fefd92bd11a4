/*
 * Builds a MessageContentDownloader from an API service and telemetry, each obtained from a
 * Provider. The constructor only stores the two providers; nothing is resolved until get, which
 * passes both results to newInstance in the order the downloader's constructor takes them.
 */
package com.nordalix.conversations.sdk.repository.messages;

import com.nordalix.conversations.sdk.repository.networking.ConversationsApiService;
import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MessageContentDownloader_Factory implements Factory<MessageContentDownloader> {
    private final Provider<ConversationsApiService> conversationsApiServiceProvider;
    private final Provider<Telemetry> telemetryProvider;

    public MessageContentDownloader_Factory(Provider<ConversationsApiService> conversationsApiServiceProvider, Provider<Telemetry> telemetryProvider) {
        this.conversationsApiServiceProvider = conversationsApiServiceProvider;
        this.telemetryProvider = telemetryProvider;
    }

    public static MessageContentDownloader_Factory create(Provider<ConversationsApiService> conversationsApiServiceProvider, Provider<Telemetry> telemetryProvider) {
        return new MessageContentDownloader_Factory(conversationsApiServiceProvider, telemetryProvider);
    }

    public static MessageContentDownloader newInstance(ConversationsApiService conversationsApiService, Telemetry telemetry) {
        return new MessageContentDownloader(conversationsApiService, telemetry);
    }

    @Override
    public MessageContentDownloader get() {
        // Java evaluates arguments left to right, so the API service is requested before telemetry
        // on each call, and a new downloader is returned every time.
        return newInstance(conversationsApiServiceProvider.get(), telemetryProvider.get());
    }
}
