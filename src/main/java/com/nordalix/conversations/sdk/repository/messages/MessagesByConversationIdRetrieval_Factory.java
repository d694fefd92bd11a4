/*
 * Builds MessagesByConversationIdRetrieval from ten inputs: the API service, a transaction
 * adapter, the message reader and writer, a side-load writer, schedulers, a pagination handler,
 * Gson, the content downloader and telemetry. The constructor only stores the providers, and get
 * resolves them in order and passes them to newInstance. Its reader, writer and downloader inputs
 * are types built by the other factories here, and MessagesRepository_Factory takes a provider of
 * this type, so it sits between the repository and the reader and writer layers.
 */
package com.nordalix.conversations.sdk.repository.messages;

import com.nordalix.conversations.reactive.RxSchedulers;
import com.nordalix.conversations.sdk.repository.RxTransactionAdapter;
import com.nordalix.conversations.sdk.repository.SideLoadWriter;
import com.nordalix.conversations.sdk.repository.networking.ConversationsApiService;
import com.nordalix.conversations.sdk.repository.pagination.RepositoryPaginationHandler;
import com.nordalix.conversations.telemetry.Telemetry;
import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MessagesByConversationIdRetrieval_Factory implements Factory<MessagesByConversationIdRetrieval> {
    private final Provider<ConversationsApiService> conversationsApiServiceProvider;

    private final Provider<RxTransactionAdapter> rxTransactionAdapterProvider;

    /**
     * Reader and writer come from separate providers and nothing here links them. Any sharing of
     * caches or queries between them depends on how their own providers are set up.
     */
    private final Provider<MessageReader> messageReaderProvider;

    private final Provider<MessageWriter> messageWriterProvider;

    private final Provider<SideLoadWriter> sideLoadWriterProvider;

    private final Provider<RxSchedulers> schedulersProvider;

    private final Provider<RepositoryPaginationHandler> repositoryPaginationHandlerProvider;

    /**
     * Gson is injected rather than created here, so its configuration is whatever the binding
     * supplies.
     */
    private final Provider<Gson> gsonProvider;

    private final Provider<MessageContentDownloader> messageContentDownloaderProvider;

    private final Provider<Telemetry> telemetryProvider;

    /**
     * The ten providers are stored without checks. Each parameter type is distinct, so an order in
     * this constructor, create or newInstance that no longer matches the
     * MessagesByConversationIdRetrieval constructor fails to compile.
     */
    public MessagesByConversationIdRetrieval_Factory(Provider<ConversationsApiService> conversationsApiServiceProvider, Provider<RxTransactionAdapter> rxTransactionAdapterProvider, Provider<MessageReader> messageReaderProvider, Provider<MessageWriter> messageWriterProvider, Provider<SideLoadWriter> sideLoadWriterProvider, Provider<RxSchedulers> schedulersProvider, Provider<RepositoryPaginationHandler> repositoryPaginationHandlerProvider, Provider<Gson> gsonProvider, Provider<MessageContentDownloader> messageContentDownloaderProvider, Provider<Telemetry> telemetryProvider) {
        this.conversationsApiServiceProvider = conversationsApiServiceProvider;
        this.rxTransactionAdapterProvider = rxTransactionAdapterProvider;
        this.messageReaderProvider = messageReaderProvider;
        this.messageWriterProvider = messageWriterProvider;
        this.sideLoadWriterProvider = sideLoadWriterProvider;
        this.schedulersProvider = schedulersProvider;
        this.repositoryPaginationHandlerProvider = repositoryPaginationHandlerProvider;
        this.gsonProvider = gsonProvider;
        this.messageContentDownloaderProvider = messageContentDownloaderProvider;
        this.telemetryProvider = telemetryProvider;
    }

    public static MessagesByConversationIdRetrieval_Factory create(Provider<ConversationsApiService> conversationsApiServiceProvider, Provider<RxTransactionAdapter> rxTransactionAdapterProvider, Provider<MessageReader> messageReaderProvider, Provider<MessageWriter> messageWriterProvider, Provider<SideLoadWriter> sideLoadWriterProvider, Provider<RxSchedulers> schedulersProvider, Provider<RepositoryPaginationHandler> repositoryPaginationHandlerProvider, Provider<Gson> gsonProvider, Provider<MessageContentDownloader> messageContentDownloaderProvider, Provider<Telemetry> telemetryProvider) {
        return new MessagesByConversationIdRetrieval_Factory(conversationsApiServiceProvider, rxTransactionAdapterProvider, messageReaderProvider, messageWriterProvider, sideLoadWriterProvider, schedulersProvider, repositoryPaginationHandlerProvider, gsonProvider, messageContentDownloaderProvider, telemetryProvider);
    }

    public static MessagesByConversationIdRetrieval newInstance(ConversationsApiService conversationsApiService, RxTransactionAdapter rxTransactionAdapter, MessageReader messageReader, MessageWriter messageWriter, SideLoadWriter sideLoadWriter, RxSchedulers rxSchedulers, RepositoryPaginationHandler repositoryPaginationHandler, Gson gson, MessageContentDownloader messageContentDownloader, Telemetry telemetry) {
        return new MessagesByConversationIdRetrieval(conversationsApiService, rxTransactionAdapter, messageReader, messageWriter, sideLoadWriter, rxSchedulers, repositoryPaginationHandler, gson, messageContentDownloader, telemetry);
    }

    @Override
    public MessagesByConversationIdRetrieval get() {
        // Every get builds a new retrieval object together with whatever reader, writer and
        // downloader their providers return. With the unscoped factories shown, that also means a
        // fresh MessagePartReader and MessagePartWriter on each call.
        return newInstance(conversationsApiServiceProvider.get(), rxTransactionAdapterProvider.get(), messageReaderProvider.get(), messageWriterProvider.get(), sideLoadWriterProvider.get(), schedulersProvider.get(), repositoryPaginationHandlerProvider.get(), gsonProvider.get(), messageContentDownloaderProvider.get(), telemetryProvider.get());
    }
}
