/*
 * Builds a MessageReader from the message query object, a MessagePartReader, a
 * ConversationUpdateMapper and RxSchedulers, each held as a Provider until get. The part-reader
 * and mapper types are the ones built by MessagePartReader_Factory and
 * ConversationUpdateMapper_Factory, so this is where message queries, part reading and update
 * mapping are combined in one reader.
 */
package com.nordalix.conversations.sdk.repository.messages;

import com.nordalix.conversations.reactive.RxSchedulers;
import com.nordalix.conversations.repository.messages.MessageEntityQueries;

import javax.inject.Provider;
import dagger.internal.Factory;

@SuppressWarnings("rawtypes")
public final class MessageReader_Factory implements Factory<MessageReader> {
    private final Provider<MessageEntityQueries> messageEntityQueriesProvider;

    private final Provider<MessagePartReader> messagePartReaderProvider;

    private final Provider<ConversationUpdateMapper> conversationUpdateMapperProvider;

    /**
     * The field is named schedulersProvider, while newInstance names the same value rxSchedulers.
     */
    private final Provider<RxSchedulers> schedulersProvider;

    public MessageReader_Factory(Provider<MessageEntityQueries> messageEntityQueriesProvider, Provider<MessagePartReader> messagePartReaderProvider, Provider<ConversationUpdateMapper> conversationUpdateMapperProvider, Provider<RxSchedulers> schedulersProvider) {
        this.messageEntityQueriesProvider = messageEntityQueriesProvider;
        this.messagePartReaderProvider = messagePartReaderProvider;
        this.conversationUpdateMapperProvider = conversationUpdateMapperProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static MessageReader_Factory create(Provider<MessageEntityQueries> messageEntityQueriesProvider, Provider<MessagePartReader> messagePartReaderProvider, Provider<ConversationUpdateMapper> conversationUpdateMapperProvider, Provider<RxSchedulers> schedulersProvider) {
        return new MessageReader_Factory(messageEntityQueriesProvider, messagePartReaderProvider, conversationUpdateMapperProvider, schedulersProvider);
    }

    public static MessageReader newInstance(MessageEntityQueries messageEntityQueries, MessagePartReader messagePartReader, ConversationUpdateMapper conversationUpdateMapper, RxSchedulers rxSchedulers) {
        return new MessageReader(messageEntityQueries, messagePartReader, conversationUpdateMapper, rxSchedulers);
    }

    @Override
    public MessageReader get() {
        // Each call requests a part reader and a mapper from their providers. With the unscoped
        // factories shown for those types, every MessageReader gets its own new copies rather than
        // shared ones.
        return newInstance(messageEntityQueriesProvider.get(), messagePartReaderProvider.get(), conversationUpdateMapperProvider.get(), schedulersProvider.get());
    }
}
