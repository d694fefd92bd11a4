/*
 * Creates AblyEventReactor objects for Dagger from seven providers: Gson, a message writer, a
 * conversation writer, visitor and agent entity queries, a message content downloader and
 * telemetry. The providers are stored on construction and resolved only inside get, once each per
 * call. get hands the results to newInstance, which invokes the reactor constructor.
 * AblyRepository_Factory takes an AblyEventReactor provider, so reactors built here can feed that
 * repository's construction.
 */
package com.nordalix.conversations.sdk.repository.ably;

import com.nordalix.conversations.repository.agents.AgentEntityQueries;
import com.nordalix.conversations.repository.visitors.VisitorEntityQueries;
import com.nordalix.conversations.sdk.repository.conversations.ConversationWriter;
import com.nordalix.conversations.sdk.repository.messages.MessageContentDownloader;
import com.nordalix.conversations.sdk.repository.messages.MessageWriter;
import com.nordalix.conversations.telemetry.Telemetry;
import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AblyEventReactor_Factory implements Factory<AblyEventReactor> {
  /**
   * The reactor gets its own Gson from the graph. It is the same type that SideLoadWriter
   * receives, and whether both share one instance depends on the binding's scope.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<MessageWriter> messageWriterProvider;

  private final Provider<ConversationWriter> conversationWriterProvider;

  private final Provider<VisitorEntityQueries> visitorEntityQueriesProvider;

  private final Provider<AgentEntityQueries> agentEntityQueriesProvider;

  /**
   * The downloader is resolved together with the other providers on each get, not lazily, so
   * building a reactor also obtains a downloader.
   */
  private final Provider<MessageContentDownloader> messageContentDownloaderProvider;

  private final Provider<Telemetry> telemetryProvider;

  public AblyEventReactor_Factory(
      Provider<Gson> gsonProvider,
      Provider<MessageWriter> messageWriterProvider,
      Provider<ConversationWriter> conversationWriterProvider,
      Provider<VisitorEntityQueries> visitorEntityQueriesProvider,
      Provider<AgentEntityQueries> agentEntityQueriesProvider,
      Provider<MessageContentDownloader> messageContentDownloaderProvider,
      Provider<Telemetry> telemetryProvider) {
    this.gsonProvider = gsonProvider;
    this.messageWriterProvider = messageWriterProvider;
    this.conversationWriterProvider = conversationWriterProvider;
    this.visitorEntityQueriesProvider = visitorEntityQueriesProvider;
    this.agentEntityQueriesProvider = agentEntityQueriesProvider;
    this.messageContentDownloaderProvider = messageContentDownloaderProvider;
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public AblyEventReactor get() {
    // Resolution order follows the constructor parameters, and each call returns a new reactor.
    return newInstance(
        gsonProvider.get(),
        messageWriterProvider.get(),
        conversationWriterProvider.get(),
        visitorEntityQueriesProvider.get(),
        agentEntityQueriesProvider.get(),
        messageContentDownloaderProvider.get(),
        telemetryProvider.get());
  }

  public static AblyEventReactor_Factory create(
      Provider<Gson> gsonProvider,
      Provider<MessageWriter> messageWriterProvider,
      Provider<ConversationWriter> conversationWriterProvider,
      Provider<VisitorEntityQueries> visitorEntityQueriesProvider,
      Provider<AgentEntityQueries> agentEntityQueriesProvider,
      Provider<MessageContentDownloader> messageContentDownloaderProvider,
      Provider<Telemetry> telemetryProvider) {
    return new AblyEventReactor_Factory(
        gsonProvider,
        messageWriterProvider,
        conversationWriterProvider,
        visitorEntityQueriesProvider,
        agentEntityQueriesProvider,
        messageContentDownloaderProvider,
        telemetryProvider);
  }

  /**
   * Every parameter type here is distinct, so a wrong argument order is a compile error rather
   * than a silent miswiring.
   */
  public static AblyEventReactor newInstance(
      Gson gson,
      MessageWriter messageWriter,
      ConversationWriter conversationWriter,
      VisitorEntityQueries visitorEntityQueries,
      AgentEntityQueries agentEntityQueries,
      MessageContentDownloader messageContentDownloader,
      Telemetry telemetry) {
    return new AblyEventReactor(
        gson,
        messageWriter,
        conversationWriter,
        visitorEntityQueries,
        agentEntityQueries,
        messageContentDownloader,
        telemetry);
  }
}
