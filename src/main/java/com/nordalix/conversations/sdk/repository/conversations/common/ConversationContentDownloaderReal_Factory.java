package com.nordalix.conversations.sdk.repository.conversations.common;

import com.nordalix.conversations.sdk.repository.conversations.ConversationWriter;
import com.nordalix.conversations.sdk.repository.messages.MessageContentDownloader;
import com.nordalix.conversations.sdk.repository.networking.ConversationsApiService;
import com.nordalix.conversations.sdk.repository.pagination.RepositoryPaginationHandler;
import com.google.gson.Gson;

import lc.a_2;

/**
 * Builds ConversationContentDownloaderReal from five sources, including a Gson instance. Whether
 * that Gson is shared depends entirely on gsonProvider, since this factory asks it anew on every
 * get().
 */
public final class ConversationContentDownloaderReal_Factory implements a_2<ConversationContentDownloaderReal> {
  private final a_2<ConversationsApiService> conversationsApiServiceProvider;

  private final a_2<ConversationWriter> conversationWriterProvider;

  private final a_2<RepositoryPaginationHandler> repositoryPaginationHandlerProvider;

  private final a_2<MessageContentDownloader> messageContentDownloaderProvider;

  private final a_2<Gson> gsonProvider;

  public ConversationContentDownloaderReal_Factory(
      a_2<ConversationsApiService> conversationsApiServiceProvider,
      a_2<ConversationWriter> conversationWriterProvider,
      a_2<RepositoryPaginationHandler> repositoryPaginationHandlerProvider,
      a_2<MessageContentDownloader> messageContentDownloaderProvider, a_2<Gson> gsonProvider) {
    this.conversationsApiServiceProvider = conversationsApiServiceProvider;
    this.conversationWriterProvider = conversationWriterProvider;
    this.repositoryPaginationHandlerProvider = repositoryPaginationHandlerProvider;
    this.messageContentDownloaderProvider = messageContentDownloaderProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ConversationContentDownloaderReal_Factory create(
      a_2<ConversationsApiService> conversationsApiServiceProvider,
      a_2<ConversationWriter> conversationWriterProvider,
      a_2<RepositoryPaginationHandler> repositoryPaginationHandlerProvider,
      a_2<MessageContentDownloader> messageContentDownloaderProvider, a_2<Gson> gsonProvider) {
    // Providers are stored in the order received and none is checked, so a null one only fails
    // once get() dereferences it.
    return new ConversationContentDownloaderReal_Factory(conversationsApiServiceProvider, conversationWriterProvider, repositoryPaginationHandlerProvider, messageContentDownloaderProvider, gsonProvider);
  }

  public static ConversationContentDownloaderReal newInstance(
      ConversationsApiService conversationsApiService, ConversationWriter conversationWriter,
      RepositoryPaginationHandler repositoryPaginationHandler,
      MessageContentDownloader messageContentDownloader, Gson gson) {
    return new ConversationContentDownloaderReal(conversationsApiService, conversationWriter, repositoryPaginationHandler, messageContentDownloader, gson);
  }

  @Override
  public ConversationContentDownloaderReal get() {
    // Arguments are evaluated left to right, so the API service is requested first and Gson last.
    // If an earlier source throws, later ones, including Gson, are never requested.
    return newInstance(conversationsApiServiceProvider.get(), conversationWriterProvider.get(), repositoryPaginationHandlerProvider.get(), messageContentDownloaderProvider.get(), gsonProvider.get());
  }
}
