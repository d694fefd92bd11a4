/*
 * Creates ConversationSummaryRetrieval objects from five providers: a
 * ConversationContentDownloader, summary view queries, a MessageReader, RxSchedulers and
 * Telemetry. Unlike the summaries factory beside it, no AgentReader is involved. The constructor
 * stores the providers unchanged and they are read only inside get(), which builds a new retrieval
 * per call from whatever each provider yields at that moment.
 */
package com.nordalix.conversations.sdk.repository.conversations.summary;

import com.nordalix.conversations.reactive.RxSchedulers;
import com.nordalix.conversations.repository.conversations.summary.ConversationSummaryViewQueries;
import com.nordalix.conversations.sdk.repository.conversations.common.ConversationContentDownloader;
import com.nordalix.conversations.sdk.repository.messages.MessageReader;
import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConversationSummaryRetrieval_Factory implements Factory<ConversationSummaryRetrieval> {
  private final Provider<ConversationContentDownloader> conversationContentDownloaderProvider;

  private final Provider<ConversationSummaryViewQueries> conversationSummaryViewQueriesProvider;

  private final Provider<MessageReader> messageReaderProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<Telemetry> telemetryProvider;

  /**
   * No null checks: a missing provider goes unnoticed until get() dereferences it and throws a
   * NullPointerException.
   */
  public ConversationSummaryRetrieval_Factory(
      Provider<ConversationContentDownloader> conversationContentDownloaderProvider,
      Provider<ConversationSummaryViewQueries> conversationSummaryViewQueriesProvider,
      Provider<MessageReader> messageReaderProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<Telemetry> telemetryProvider) {
    this.conversationContentDownloaderProvider = conversationContentDownloaderProvider;
    this.conversationSummaryViewQueriesProvider = conversationSummaryViewQueriesProvider;
    this.messageReaderProvider = messageReaderProvider;
    this.schedulersProvider = schedulersProvider;
    this.telemetryProvider = telemetryProvider;
  }

  /**
   * Equivalent to the public constructor, offered as a static method so callers can build the
   * factory without using new.
   */
  public static ConversationSummaryRetrieval_Factory create(
      Provider<ConversationContentDownloader> conversationContentDownloaderProvider,
      Provider<ConversationSummaryViewQueries> conversationSummaryViewQueriesProvider,
      Provider<MessageReader> messageReaderProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<Telemetry> telemetryProvider) {
    return new ConversationSummaryRetrieval_Factory(conversationContentDownloaderProvider, conversationSummaryViewQueriesProvider, messageReaderProvider, schedulersProvider, telemetryProvider);
  }

  /**
   * Lets code that already holds the five dependencies build a retrieval directly; the argument
   * order mirrors the constructor call.
   */
  public static ConversationSummaryRetrieval newInstance(
      ConversationContentDownloader conversationContentDownloader,
      ConversationSummaryViewQueries conversationSummaryViewQueries, MessageReader messageReader,
      RxSchedulers schedulers, Telemetry telemetry) {
    return new ConversationSummaryRetrieval(conversationContentDownloader, conversationSummaryViewQueries, messageReader, schedulers, telemetry);
  }

  @Override
  public ConversationSummaryRetrieval get() {
    // Each provider's get() runs once, left to right; if the content downloader provider throws,
    // none of the others are queried.
    return newInstance(conversationContentDownloaderProvider.get(), conversationSummaryViewQueriesProvider.get(), messageReaderProvider.get(), schedulersProvider.get(), telemetryProvider.get());
  }
}
