/*
 * Builds a MessagePartWriter from the same seven part and form-option query objects the reader
 * uses, plus telemetry and the app cache. The constructor stores the providers, and get resolves
 * them and forwards the nine values positionally to newInstance. MessageWriter_Factory depends on
 * a MessagePartWriter provider, so a MessageWriter built there can receive an instance made here.
 */
package com.nordalix.conversations.sdk.repository.messages;

import com.nordalix.conversations.repository.messages.FormOptionEntityQueries;
import com.nordalix.conversations.repository.messages.MessagePartConversationUpdateEntityQueries;
import com.nordalix.conversations.repository.messages.MessagePartFormEntityQueries;
import com.nordalix.conversations.repository.messages.MessagePartMediaEntityQueries;
import com.nordalix.conversations.repository.messages.MessagePartQuestionEntityQueries;
import com.nordalix.conversations.repository.messages.MessagePartSubjectEntityQueries;
import com.nordalix.conversations.repository.messages.MessagePartTextEntityQueries;
import com.nordalix.conversations.sdk.repository.internal.ConversationsAppCache;
import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

@SuppressWarnings("rawtypes")
public final class MessagePartWriter_Factory implements Factory<MessagePartWriter> {
    /**
     * One provider per part query type; each is dereferenced only inside get.
     */
    private final Provider<MessagePartTextEntityQueries> messagePartTextEntityQueriesProvider;

    private final Provider<MessagePartSubjectEntityQueries> messagePartSubjectEntityQueriesProvider;

    private final Provider<MessagePartFormEntityQueries> messagePartFormEntityQueriesProvider;

    /**
     * Unlike the reader factory, the form-option provider sits fourth, right after the form-part
     * provider; the constructor, create, newInstance and get all keep this order.
     */
    private final Provider<FormOptionEntityQueries> formOptionEntityQueriesProvider;

    private final Provider<MessagePartMediaEntityQueries> messagePartMediaEntityQueriesProvider;

    private final Provider<MessagePartQuestionEntityQueries> messagePartQuestionEntityQueriesProvider;

    private final Provider<MessagePartConversationUpdateEntityQueries> messagePartConversationUpdateEntityQueriesProvider;

    /**
     * Telemetry is passed eighth, between the last query object and the cache.
     */
    private final Provider<Telemetry> telemetryProvider;

    /**
     * MessageWriter_Factory takes the same ConversationsAppCache provider type. If both factories
     * are given one scoped provider, the part writer and the message writer see one cache;
     * otherwise each may receive its own.
     */
    private final Provider<ConversationsAppCache> conversationsAppCacheProvider;

    /**
     * Stores providers only; none is called or null-checked, so wiring errors show up on the first
     * get rather than at construction.
     */
    public MessagePartWriter_Factory(Provider<MessagePartTextEntityQueries> messagePartTextEntityQueriesProvider, Provider<MessagePartSubjectEntityQueries> messagePartSubjectEntityQueriesProvider, Provider<MessagePartFormEntityQueries> messagePartFormEntityQueriesProvider, Provider<FormOptionEntityQueries> formOptionEntityQueriesProvider, Provider<MessagePartMediaEntityQueries> messagePartMediaEntityQueriesProvider, Provider<MessagePartQuestionEntityQueries> messagePartQuestionEntityQueriesProvider, Provider<MessagePartConversationUpdateEntityQueries> messagePartConversationUpdateEntityQueriesProvider, Provider<Telemetry> telemetryProvider, Provider<ConversationsAppCache> conversationsAppCacheProvider) {
        this.messagePartTextEntityQueriesProvider = messagePartTextEntityQueriesProvider;
        this.messagePartSubjectEntityQueriesProvider = messagePartSubjectEntityQueriesProvider;
        this.messagePartFormEntityQueriesProvider = messagePartFormEntityQueriesProvider;
        this.formOptionEntityQueriesProvider = formOptionEntityQueriesProvider;
        this.messagePartMediaEntityQueriesProvider = messagePartMediaEntityQueriesProvider;
        this.messagePartQuestionEntityQueriesProvider = messagePartQuestionEntityQueriesProvider;
        this.messagePartConversationUpdateEntityQueriesProvider = messagePartConversationUpdateEntityQueriesProvider;
        this.telemetryProvider = telemetryProvider;
        this.conversationsAppCacheProvider = conversationsAppCacheProvider;
    }

    /**
     * Returns a new factory each time; nothing is cached between calls.
     */
    public static MessagePartWriter_Factory create(Provider<MessagePartTextEntityQueries> messagePartTextEntityQueriesProvider, Provider<MessagePartSubjectEntityQueries> messagePartSubjectEntityQueriesProvider, Provider<MessagePartFormEntityQueries> messagePartFormEntityQueriesProvider, Provider<FormOptionEntityQueries> formOptionEntityQueriesProvider, Provider<MessagePartMediaEntityQueries> messagePartMediaEntityQueriesProvider, Provider<MessagePartQuestionEntityQueries> messagePartQuestionEntityQueriesProvider, Provider<MessagePartConversationUpdateEntityQueries> messagePartConversationUpdateEntityQueriesProvider, Provider<Telemetry> telemetryProvider, Provider<ConversationsAppCache> conversationsAppCacheProvider) {
        return new MessagePartWriter_Factory(messagePartTextEntityQueriesProvider, messagePartSubjectEntityQueriesProvider, messagePartFormEntityQueriesProvider, formOptionEntityQueriesProvider, messagePartMediaEntityQueriesProvider, messagePartQuestionEntityQueriesProvider, messagePartConversationUpdateEntityQueriesProvider, telemetryProvider, conversationsAppCacheProvider);
    }

    /**
     * Each parameter has a distinct type, so an order that no longer matches the MessagePartWriter
     * constructor fails to compile rather than silently swapping values.
     */
    public static MessagePartWriter newInstance(MessagePartTextEntityQueries messagePartTextEntityQueries, MessagePartSubjectEntityQueries messagePartSubjectEntityQueries, MessagePartFormEntityQueries messagePartFormEntityQueries, FormOptionEntityQueries formOptionEntityQueries, MessagePartMediaEntityQueries messagePartMediaEntityQueries, MessagePartQuestionEntityQueries messagePartQuestionEntityQueries, MessagePartConversationUpdateEntityQueries messagePartConversationUpdateEntityQueries, Telemetry telemetry, ConversationsAppCache conversationsAppCache) {
        return new MessagePartWriter(messagePartTextEntityQueries, messagePartSubjectEntityQueries, messagePartFormEntityQueries, formOptionEntityQueries, messagePartMediaEntityQueries, messagePartQuestionEntityQueries, messagePartConversationUpdateEntityQueries, telemetry, conversationsAppCache);
    }

    @Override
    public MessagePartWriter get() {
        // Resolves all nine providers left to right on every call and builds a new writer. A
        // provider that throws stops creation before the writer's constructor runs, and the later
        // providers are not asked.
        return newInstance(messagePartTextEntityQueriesProvider.get(), messagePartSubjectEntityQueriesProvider.get(), messagePartFormEntityQueriesProvider.get(), formOptionEntityQueriesProvider.get(), messagePartMediaEntityQueriesProvider.get(), messagePartQuestionEntityQueriesProvider.get(), messagePartConversationUpdateEntityQueriesProvider.get(), telemetryProvider.get(), conversationsAppCacheProvider.get());
    }
}
