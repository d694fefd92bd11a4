package com.nordalix.conversations.sdk.repository.messages;

import lc.a_2;

/**
 * Combines retrieval and creation into MessagesRepository. Calling get() cascades through every
 * provider beneath both.
 */
@SuppressWarnings("rawtypes")
public final class MessagesRepository_Factory  implements a_2 {
    private final a_2<MessagesByConversationIdRetrieval> messagesByConversationIdRetrievalProvider;

    private final a_2<MessagesCreator> messagesCreatorProvider;

    public MessagesRepository_Factory(a_2<MessagesByConversationIdRetrieval> messagesByConversationIdRetrievalProvider, a_2<MessagesCreator> messagesCreatorProvider) {
        this.messagesByConversationIdRetrievalProvider = messagesByConversationIdRetrievalProvider;
        this.messagesCreatorProvider = messagesCreatorProvider;
    }

    public static MessagesRepository_Factory create(a_2<MessagesByConversationIdRetrieval> messagesByConversationIdRetrievalProvider, a_2<MessagesCreator> messagesCreatorProvider) {
        return new MessagesRepository_Factory(messagesByConversationIdRetrievalProvider, messagesCreatorProvider);
    }

    public static MessagesRepository newInstance(MessagesByConversationIdRetrieval messagesByConversationIdRetrieval, MessagesCreator messagesCreator) {
        return new MessagesRepository(messagesByConversationIdRetrieval, messagesCreator);
    }

    /**
     * Retrieval is resolved before the creator, and each get() returns a new repository.
     */
    @Override
    public MessagesRepository get() {
        return newInstance(messagesByConversationIdRetrievalProvider.get(), messagesCreatorProvider.get());
    }
}
