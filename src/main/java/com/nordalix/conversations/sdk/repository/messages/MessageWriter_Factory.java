package com.nordalix.conversations.sdk.repository.messages;

import com.nordalix.conversations.repository.messages.MessageEntityQueries;
import com.nordalix.conversations.sdk.repository.internal.ConversationsAppCache;
import com.nordalix.conversations.telemetry.Telemetry;

import lc.a_2;

/**
 * The writer takes MessagePartWriter instead of the part queries directly. Telemetry and the app
 * cache reach both writers through separate providers.
 */
public final class MessageWriter_Factory implements a_2 {
    private final a_2<MessageEntityQueries> messageEntityQueriesProvider;
    private final a_2<MessagePartWriter> messagePartWriterProvider;
    private final a_2<Telemetry> telemetryProvider;
    private final a_2<ConversationsAppCache> conversationsAppCacheProvider;

    public MessageWriter_Factory(a_2<MessageEntityQueries> messageEntityQueriesProvider, a_2<MessagePartWriter> messagePartWriterProvider, a_2<Telemetry> telemetryProvider, a_2<ConversationsAppCache> conversationsAppCacheProvider) {
        this.messageEntityQueriesProvider = messageEntityQueriesProvider;
        this.messagePartWriterProvider = messagePartWriterProvider;
        this.telemetryProvider = telemetryProvider;
        this.conversationsAppCacheProvider = conversationsAppCacheProvider;
    }

    public static MessageWriter_Factory create(a_2<MessageEntityQueries> messageEntityQueriesProvider, a_2<MessagePartWriter> messagePartWriterProvider, a_2<Telemetry> telemetryProvider, a_2<ConversationsAppCache> conversationsAppCacheProvider) {
        return new MessageWriter_Factory(messageEntityQueriesProvider, messagePartWriterProvider, telemetryProvider, conversationsAppCacheProvider);
    }

    public static MessageWriter newInstance(MessageEntityQueries messageEntityQueries, MessagePartWriter messagePartWriter, Telemetry telemetry, ConversationsAppCache conversationsAppCache) {
        return new MessageWriter(messageEntityQueries, messagePartWriter, telemetry, conversationsAppCache);
    }

    /**
     * Providers are called in declaration order on each call. No MessageWriter is reused between
     * calls.
     */
    @Override
    public MessageWriter get() {
        return newInstance(messageEntityQueriesProvider.get(), messagePartWriterProvider.get(), telemetryProvider.get(), conversationsAppCacheProvider.get());
    }
}
