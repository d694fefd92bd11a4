package com.nordalix.conversations.sdk.repository.messages;

import com.nordalix.conversations.reactive.RxSchedulers;
import com.nordalix.conversations.repository.messages.MessageEntityQueries;

import lc.a_2;

/**
 * The reader gets MessagePartReader and ConversationUpdateMapper through providers. Their own
 * dependencies are resolved only when this get() runs.
 */
@SuppressWarnings("rawtypes")
public final class MessageReader_Factory implements a_2 {
    private final a_2<MessageEntityQueries> messageEntityQueriesProvider;

    private final a_2<MessagePartReader> messagePartReaderProvider;

    private final a_2<ConversationUpdateMapper> conversationUpdateMapperProvider;

    private final a_2<RxSchedulers> schedulersProvider;

    public MessageReader_Factory(a_2<MessageEntityQueries> messageEntityQueriesProvider, a_2<MessagePartReader> messagePartReaderProvider, a_2<ConversationUpdateMapper> conversationUpdateMapperProvider, a_2<RxSchedulers> schedulersProvider) {
        this.messageEntityQueriesProvider = messageEntityQueriesProvider;
        this.messagePartReaderProvider = messagePartReaderProvider;
        this.conversationUpdateMapperProvider = conversationUpdateMapperProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static MessageReader_Factory create(a_2<MessageEntityQueries> messageEntityQueriesProvider, a_2<MessagePartReader> messagePartReaderProvider, a_2<ConversationUpdateMapper> conversationUpdateMapperProvider, a_2<RxSchedulers> schedulersProvider) {
        return new MessageReader_Factory(messageEntityQueriesProvider, messagePartReaderProvider, conversationUpdateMapperProvider, schedulersProvider);
    }

    public static MessageReader newInstance(MessageEntityQueries messageEntityQueries, MessagePartReader messagePartReader, ConversationUpdateMapper conversationUpdateMapper, RxSchedulers rxSchedulers) {
        return new MessageReader(messageEntityQueries, messagePartReader, conversationUpdateMapper, rxSchedulers);
    }

    /**
     * Each call builds a new reader and resolves all four providers again, including the
     * schedulers.
     */
    @Override
    public MessageReader get() {
        return newInstance(messageEntityQueriesProvider.get(), messagePartReaderProvider.get(), conversationUpdateMapperProvider.get(), schedulersProvider.get());
    }
}
