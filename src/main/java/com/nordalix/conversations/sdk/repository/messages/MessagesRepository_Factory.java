/*
 * Builds a MessagesRepository from a retrieval object and a creator, the two types whose factories
 * precede it. It implements the raw javax.inject.Provider rather than Dagger's Factory, and get
 * narrows the return type to MessagesRepository.
 */
package com.nordalix.conversations.sdk.repository.messages;

import javax.inject.Provider;

/**
 * The suppression covers the raw Provider in the implements clause, the only raw type in the
 * class.
 */
@SuppressWarnings("rawtypes")
public final class MessagesRepository_Factory  implements Provider {
    private final Provider<MessagesByConversationIdRetrieval> messagesByConversationIdRetrievalProvider;

    private final Provider<MessagesCreator> messagesCreatorProvider;

    public MessagesRepository_Factory(Provider<MessagesByConversationIdRetrieval> messagesByConversationIdRetrievalProvider, Provider<MessagesCreator> messagesCreatorProvider) {
        this.messagesByConversationIdRetrievalProvider = messagesByConversationIdRetrievalProvider;
        this.messagesCreatorProvider = messagesCreatorProvider;
    }

    public static MessagesRepository_Factory create(Provider<MessagesByConversationIdRetrieval> messagesByConversationIdRetrievalProvider, Provider<MessagesCreator> messagesCreatorProvider) {
        return new MessagesRepository_Factory(messagesByConversationIdRetrievalProvider, messagesCreatorProvider);
    }

    public static MessagesRepository newInstance(MessagesByConversationIdRetrieval messagesByConversationIdRetrieval, MessagesCreator messagesCreator) {
        return new MessagesRepository(messagesByConversationIdRetrieval, messagesCreator);
    }

    @Override
    public MessagesRepository get() {
        // Each get asks both providers and returns a new repository; the retrieval object is
        // requested before the creator.
        return newInstance(messagesByConversationIdRetrievalProvider.get(), messagesCreatorProvider.get());
    }
}
