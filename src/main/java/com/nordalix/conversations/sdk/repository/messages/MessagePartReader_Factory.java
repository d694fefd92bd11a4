/*
 * Builds a MessagePartReader from seven query objects: one for each kind of message part (text,
 * subject, form, media, question and conversation update) plus form options. Providers are held
 * unresolved in fields until get, which asks each for its value and hands the results positionally
 * to newInstance. MessageReader_Factory takes a provider of MessagePartReader, so the reader built
 * here is a dependency of the message reader.
 */
package com.nordalix.conversations.sdk.repository.messages;

import com.nordalix.conversations.repository.messages.FormOptionEntityQueries;
import com.nordalix.conversations.repository.messages.MessagePartConversationUpdateEntityQueries;
import com.nordalix.conversations.repository.messages.MessagePartFormEntityQueries;
import com.nordalix.conversations.repository.messages.MessagePartMediaEntityQueries;
import com.nordalix.conversations.repository.messages.MessagePartQuestionEntityQueries;
import com.nordalix.conversations.repository.messages.MessagePartSubjectEntityQueries;
import com.nordalix.conversations.repository.messages.MessagePartTextEntityQueries;

import javax.inject.Provider;
import dagger.internal.Factory;

@SuppressWarnings("rawtypes")
public final class MessagePartReader_Factory implements Factory<MessagePartReader> {
    /**
     * Each field holds a provider rather than an instance, so lookups are deferred until get and
     * repeated on every call.
     */
    private final Provider<MessagePartTextEntityQueries> messagePartTextEntityQueriesProvider;

    private final Provider<MessagePartSubjectEntityQueries> messagePartSubjectEntityQueriesProvider;

    private final Provider<MessagePartFormEntityQueries> messagePartFormEntityQueriesProvider;

    private final Provider<MessagePartMediaEntityQueries> messagePartMediaEntityQueriesProvider;

    private final Provider<MessagePartQuestionEntityQueries> messagePartQuestionEntityQueriesProvider;

    private final Provider<MessagePartConversationUpdateEntityQueries> messagePartConversationUpdateEntityQueriesProvider;

    /**
     * The field name differs from its type name, but it is the provider passed last to the
     * constructor and read last in get.
     */
    private final Provider<FormOptionEntityQueries> formOptionEntitiesQueriesProvider;

    /**
     * Parameters are only stored; no provider is called here and none is checked for null, so a
     * missing provider surfaces as a NullPointerException on the first get.
     */
    public MessagePartReader_Factory(Provider<MessagePartTextEntityQueries> messagePartTextEntityQueriesProvider, Provider<MessagePartSubjectEntityQueries> messagePartSubjectEntityQueriesProvider, Provider<MessagePartFormEntityQueries> messagePartFormEntityQueriesProvider, Provider<MessagePartMediaEntityQueries> messagePartMediaEntityQueriesProvider, Provider<MessagePartQuestionEntityQueries> messagePartQuestionEntityQueriesProvider, Provider<MessagePartConversationUpdateEntityQueries> messagePartConversationUpdateEntityQueriesProvider, Provider<FormOptionEntityQueries> formOptionEntitiesQueriesProvider) {
        this.messagePartTextEntityQueriesProvider = messagePartTextEntityQueriesProvider;
        this.messagePartSubjectEntityQueriesProvider = messagePartSubjectEntityQueriesProvider;
        this.messagePartFormEntityQueriesProvider = messagePartFormEntityQueriesProvider;
        this.messagePartMediaEntityQueriesProvider = messagePartMediaEntityQueriesProvider;
        this.messagePartQuestionEntityQueriesProvider = messagePartQuestionEntityQueriesProvider;
        this.messagePartConversationUpdateEntityQueriesProvider = messagePartConversationUpdateEntityQueriesProvider;
        this.formOptionEntitiesQueriesProvider = formOptionEntitiesQueriesProvider;
    }

    /**
     * Returns a new factory on each call; two calls with the same providers give two independent
     * factories.
     */
    public static MessagePartReader_Factory create(Provider<MessagePartTextEntityQueries> messagePartTextEntityQueriesProvider, Provider<MessagePartSubjectEntityQueries> messagePartSubjectEntityQueriesProvider, Provider<MessagePartFormEntityQueries> messagePartFormEntityQueriesProvider, Provider<MessagePartMediaEntityQueries> messagePartMediaEntityQueriesProvider, Provider<MessagePartQuestionEntityQueries> messagePartQuestionEntityQueriesProvider, Provider<MessagePartConversationUpdateEntityQueries> messagePartConversationUpdateEntityQueriesProvider, Provider<FormOptionEntityQueries> formOptionEntitiesQueriesProvider) {
        return new MessagePartReader_Factory(messagePartTextEntityQueriesProvider, messagePartSubjectEntityQueriesProvider, messagePartFormEntityQueriesProvider, messagePartMediaEntityQueriesProvider, messagePartQuestionEntityQueriesProvider, messagePartConversationUpdateEntityQueriesProvider, formOptionEntitiesQueriesProvider);
    }

    /**
     * Arguments are positional, and FormOptionEntityQueries comes last here while
     * MessagePartWriter takes it fourth. Because every parameter type is distinct, an order that
     * no longer matches the reader's constructor fails to compile instead of silently swapping
     * values.
     */
    public static MessagePartReader newInstance(MessagePartTextEntityQueries messagePartTextEntityQueries, MessagePartSubjectEntityQueries messagePartSubjectEntityQueries, MessagePartFormEntityQueries messagePartFormEntityQueries, MessagePartMediaEntityQueries messagePartMediaEntityQueries, MessagePartQuestionEntityQueries messagePartQuestionEntityQueries, MessagePartConversationUpdateEntityQueries messagePartConversationUpdateEntityQueries, FormOptionEntityQueries formOptionEntityQueries) {
        return new MessagePartReader(messagePartTextEntityQueries, messagePartSubjectEntityQueries, messagePartFormEntityQueries, messagePartMediaEntityQueries, messagePartQuestionEntityQueries, messagePartConversationUpdateEntityQueries, formOptionEntityQueries);
    }

    @Override
    public MessagePartReader get() {
        // Each get asks all seven providers anew, in the listed order. Whether the reader shares
        // query objects with other readers or writers depends only on what those providers return.
        return newInstance(messagePartTextEntityQueriesProvider.get(), messagePartSubjectEntityQueriesProvider.get(), messagePartFormEntityQueriesProvider.get(), messagePartMediaEntityQueriesProvider.get(), messagePartQuestionEntityQueriesProvider.get(), messagePartConversationUpdateEntityQueriesProvider.get(), formOptionEntitiesQueriesProvider.get());
    }
}
