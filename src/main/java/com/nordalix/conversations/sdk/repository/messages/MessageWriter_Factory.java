/*
 * Builds a MessageWriter from message queries, a MessagePartWriter, telemetry and the app cache,
 * resolving the four providers only when get runs. It is the write-side counterpart of
 * MessageReader_Factory: its part-writer input is the type MessagePartWriter_Factory builds, and
 * that factory also takes a cache provider.
 */
package com.nordalix.conversations.sdk.repository.messages;

import com.nordalix.conversations.repository.messages.MessageEntityQueries;
import com.nordalix.conversations.sdk.repository.internal.ConversationsAppCache;
import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MessageWriter_Factory implements Factory<MessageWriter> {
    private final Provider<MessageEntityQueries> messageEntityQueriesProvider;
    /**
     * Resolved on each get, so with an unscoped provider each MessageWriter holds its own
     * MessagePartWriter.
     */
    private final Provider<MessagePartWriter> messagePartWriterProvider;
    private final Provider<Telemetry> telemetryProvider;
    private final Provider<ConversationsAppCache> conversationsAppCacheProvider;

    public MessageWriter_Factory(Provider<MessageEntityQueries> messageEntityQueriesProvider, Provider<MessagePartWriter> messagePartWriterProvider, Provider<Telemetry> telemetryProvider, Provider<ConversationsAppCache> conversationsAppCacheProvider) {
        this.messageEntityQueriesProvider = messageEntityQueriesProvider;
        this.messagePartWriterProvider = messagePartWriterProvider;
        this.telemetryProvider = telemetryProvider;
        this.conversationsAppCacheProvider = conversationsAppCacheProvider;
    }

    public static MessageWriter_Factory create(Provider<MessageEntityQueries> messageEntityQueriesProvider, Provider<MessagePartWriter> messagePartWriterProvider, Provider<Telemetry> telemetryProvider, Provider<ConversationsAppCache> conversationsAppCacheProvider) {
        return new MessageWriter_Factory(messageEntityQueriesProvider, messagePartWriterProvider, telemetryProvider, conversationsAppCacheProvider);
    }

    public static MessageWriter newInstance(MessageEntityQueries messageEntityQueries, MessagePartWriter messagePartWriter, Telemetry telemetry, ConversationsAppCache conversationsAppCache) {
        return new MessageWriter(messageEntityQueries, messagePartWriter, telemetry, conversationsAppCache);
    }

    @Override
    public MessageWriter get() {
        // Resolution follows the argument list: queries, part writer, telemetry, cache. If an
        // earlier provider throws, the later ones are not asked and no writer is built.
        return newInstance(messageEntityQueriesProvider.get(), messagePartWriterProvider.get(), telemetryProvider.get(), conversationsAppCacheProvider.get());
    }
}
