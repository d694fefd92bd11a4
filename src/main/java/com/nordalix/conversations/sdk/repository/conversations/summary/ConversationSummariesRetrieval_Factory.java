/*
 * Supplies ConversationSummariesRetrieval instances from six providers covering a
 * ConversationContentDownloader, summary view queries, an AgentReader, a MessageReader,
 * RxSchedulers and Telemetry. It has the same shape as ConversationSummaryRetrieval_Factory in
 * this package but also carries the AgentReader, which sits third in every parameter list here.
 * Every get() resolves all six providers and constructs a fresh retrieval object. Two requests to
 * this factory therefore receive distinct objects, even when the providers hand back shared
 * dependencies.
 */
package com.nordalix.conversations.sdk.repository.conversations.summary;

import com.nordalix.conversations.reactive.RxSchedulers;
import com.nordalix.conversations.repository.conversations.summary.ConversationSummaryViewQueries;
import com.nordalix.conversations.sdk.repository.agents.AgentReader;
import com.nordalix.conversations.sdk.repository.conversations.common.ConversationContentDownloader;
import com.nordalix.conversations.sdk.repository.messages.MessageReader;
import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConversationSummariesRetrieval_Factory implements Factory<ConversationSummariesRetrieval> {
  /**
   * Declared as the ConversationContentDownloader type; which object arrives depends on what the
   * provider is bound to, not on this factory.
   */
  private final Provider<ConversationContentDownloader> conversationContentDownloaderProvider;

  private final Provider<ConversationSummaryViewQueries> conversationSummaryViewQueriesProvider;

  private final Provider<AgentReader> agentReaderProvider;

  private final Provider<MessageReader> messageReaderProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<Telemetry> telemetryProvider;

  public ConversationSummariesRetrieval_Factory(
      Provider<ConversationContentDownloader> conversationContentDownloaderProvider,
      Provider<ConversationSummaryViewQueries> conversationSummaryViewQueriesProvider,
      Provider<AgentReader> agentReaderProvider, Provider<MessageReader> messageReaderProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<Telemetry> telemetryProvider) {
    this.conversationContentDownloaderProvider = conversationContentDownloaderProvider;
    this.conversationSummaryViewQueriesProvider = conversationSummaryViewQueriesProvider;
    this.agentReaderProvider = agentReaderProvider;
    this.messageReaderProvider = messageReaderProvider;
    this.schedulersProvider = schedulersProvider;
    this.telemetryProvider = telemetryProvider;
  }

  /**
   * Same parameter order as the constructor; create() simply delegates and performs no validation.
   */
  public static ConversationSummariesRetrieval_Factory create(
      Provider<ConversationContentDownloader> conversationContentDownloaderProvider,
      Provider<ConversationSummaryViewQueries> conversationSummaryViewQueriesProvider,
      Provider<AgentReader> agentReaderProvider, Provider<MessageReader> messageReaderProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<Telemetry> telemetryProvider) {
    return new ConversationSummariesRetrieval_Factory(conversationContentDownloaderProvider, conversationSummaryViewQueriesProvider, agentReaderProvider, messageReaderProvider, schedulersProvider, telemetryProvider);
  }

  /**
   * Example of the ordering rule: agentReader is the third argument and messageReader the fourth,
   * matching the constructor call. Because their types differ, the compiler rejects a swap.
   */
  public static ConversationSummariesRetrieval newInstance(
      ConversationContentDownloader conversationContentDownloader,
      ConversationSummaryViewQueries conversationSummaryViewQueries, AgentReader agentReader,
      MessageReader messageReader, RxSchedulers schedulers, Telemetry telemetry) {
    return new ConversationSummariesRetrieval(conversationContentDownloader, conversationSummaryViewQueries, agentReader, messageReader, schedulers, telemetry);
  }

  @Override
  public ConversationSummariesRetrieval get() {
    // Six provider calls, evaluated left to right, each made once per get().
    return newInstance(conversationContentDownloaderProvider.get(), conversationSummaryViewQueriesProvider.get(), agentReaderProvider.get(), messageReaderProvider.get(), schedulersProvider.get(), telemetryProvider.get());
  }
}
