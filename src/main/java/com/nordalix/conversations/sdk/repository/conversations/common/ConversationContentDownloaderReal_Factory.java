/*
 * Builds ConversationContentDownloaderReal objects by gathering five dependencies from providers
 * held since construction: an API service, a ConversationWriter, a RepositoryPaginationHandler, a
 * MessageContentDownloader and a Gson instance. Nothing is resolved until get() runs. Every get()
 * call resolves all five afresh and constructs a new downloader, so the factory holds no state
 * beyond the providers themselves.
 */
package com.nordalix.conversations.sdk.repository.conversations.common;

import com.nordalix.conversations.sdk.repository.conversations.ConversationWriter;
import com.nordalix.conversations.sdk.repository.messages.MessageContentDownloader;
import com.nordalix.conversations.sdk.repository.networking.ConversationsApiService;
import com.nordalix.conversations.sdk.repository.pagination.RepositoryPaginationHandler;
import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConversationContentDownloaderReal_Factory implements Factory<ConversationContentDownloaderReal> {
  private final Provider<ConversationsApiService> conversationsApiServiceProvider;

  private final Provider<ConversationWriter> conversationWriterProvider;

  private final Provider<RepositoryPaginationHandler> repositoryPaginationHandlerProvider;

  private final Provider<MessageContentDownloader> messageContentDownloaderProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Taking providers rather than instances means the writer, pagination handler and downloader are
   * not requested until an instance is actually built by get().
   */
  public ConversationContentDownloaderReal_Factory(
      Provider<ConversationsApiService> conversationsApiServiceProvider,
      Provider<ConversationWriter> conversationWriterProvider,
      Provider<RepositoryPaginationHandler> repositoryPaginationHandlerProvider,
      Provider<MessageContentDownloader> messageContentDownloaderProvider, Provider<Gson> gsonProvider) {
    this.conversationsApiServiceProvider = conversationsApiServiceProvider;
    this.conversationWriterProvider = conversationWriterProvider;
    this.repositoryPaginationHandlerProvider = repositoryPaginationHandlerProvider;
    this.messageContentDownloaderProvider = messageContentDownloaderProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ConversationContentDownloaderReal_Factory create(
      Provider<ConversationsApiService> conversationsApiServiceProvider,
      Provider<ConversationWriter> conversationWriterProvider,
      Provider<RepositoryPaginationHandler> repositoryPaginationHandlerProvider,
      Provider<MessageContentDownloader> messageContentDownloaderProvider, Provider<Gson> gsonProvider) {
    return new ConversationContentDownloaderReal_Factory(conversationsApiServiceProvider, conversationWriterProvider, repositoryPaginationHandlerProvider, messageContentDownloaderProvider, gsonProvider);
  }

  /**
   * Arguments are forwarded in declaration order to the ConversationContentDownloaderReal
   * constructor, and the declared return type is the concrete class itself.
   */
  public static ConversationContentDownloaderReal newInstance(
      ConversationsApiService conversationsApiService, ConversationWriter conversationWriter,
      RepositoryPaginationHandler repositoryPaginationHandler,
      MessageContentDownloader messageContentDownloader, Gson gson) {
    return new ConversationContentDownloaderReal(conversationsApiService, conversationWriter, repositoryPaginationHandler, messageContentDownloader, gson);
  }

  @Override
  public ConversationContentDownloaderReal get() {
    // Calls get() once on each provider, in the order API service, writer, pagination handler,
    // message downloader, Gson; a failure in any of them aborts construction before later
    // providers are touched.
    return newInstance(conversationsApiServiceProvider.get(), conversationWriterProvider.get(), repositoryPaginationHandlerProvider.get(), messageContentDownloaderProvider.get(), gsonProvider.get());
  }
}
