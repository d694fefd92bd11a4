/*
 * Assembles SideLoadWriter objects for Dagger from nine providers: a Gson instance, entity query
 * objects for visitors, agents, bots and connections, a message writer and reader, telemetry and
 * the app cache. The constructor and create only store the providers, so no dependency is resolved
 * until get is called. get resolves each provider once, in declaration order, and passes the
 * results positionally to newInstance, which calls the SideLoadWriter constructor. The same order
 * is kept across the fields, constructor, create, get and newInstance, and changing it in one
 * place means changing it in all.
 */
package com.nordalix.conversations.sdk.repository;

import com.nordalix.conversations.repository.agents.AgentEntityQueries;
import com.nordalix.conversations.repository.bots.BotEntityQueries;
import com.nordalix.conversations.repository.connections.ConnectionEntityQueries;
import com.nordalix.conversations.repository.visitors.VisitorEntityQueries;
import com.nordalix.conversations.sdk.repository.internal.ConversationsAppCache;
import com.nordalix.conversations.sdk.repository.messages.MessageReader;
import com.nordalix.conversations.sdk.repository.messages.MessageWriter;
import com.nordalix.conversations.telemetry.Telemetry;
import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SideLoadWriter_Factory implements Factory<SideLoadWriter> {
  /**
   * Gson is injected rather than created locally, so any configuration applied to the bound Gson
   * carries over to the writer.
   */
  private final Provider<Gson> gsonProvider;

  /**
   * The four entity query providers share one shape but have distinct types, so misordering them
   * in a call fails to compile.
   */
  private final Provider<VisitorEntityQueries> visitorEntityQueriesProvider;

  private final Provider<AgentEntityQueries> agentEntityQueriesProvider;

  private final Provider<BotEntityQueries> botEntityQueriesProvider;

  private final Provider<ConnectionEntityQueries> connectionEntityQueriesProvider;

  /**
   * MessageWriter and MessageReader are separate bindings, and each is resolved independently in
   * get.
   */
  private final Provider<MessageWriter> messageWriterProvider;

  private final Provider<MessageReader> messageReaderProvider;

  private final Provider<Telemetry> telemetryProvider;

  private final Provider<ConversationsAppCache> conversationsAppCacheProvider;

  public SideLoadWriter_Factory(
      Provider<Gson> gsonProvider,
      Provider<VisitorEntityQueries> visitorEntityQueriesProvider,
      Provider<AgentEntityQueries> agentEntityQueriesProvider,
      Provider<BotEntityQueries> botEntityQueriesProvider,
      Provider<ConnectionEntityQueries> connectionEntityQueriesProvider,
      Provider<MessageWriter> messageWriterProvider,
      Provider<MessageReader> messageReaderProvider,
      Provider<Telemetry> telemetryProvider,
      Provider<ConversationsAppCache> conversationsAppCacheProvider) {
    this.gsonProvider = gsonProvider;
    this.visitorEntityQueriesProvider = visitorEntityQueriesProvider;
    this.agentEntityQueriesProvider = agentEntityQueriesProvider;
    this.botEntityQueriesProvider = botEntityQueriesProvider;
    this.connectionEntityQueriesProvider = connectionEntityQueriesProvider;
    this.messageWriterProvider = messageWriterProvider;
    this.messageReaderProvider = messageReaderProvider;
    this.telemetryProvider = telemetryProvider;
    this.conversationsAppCacheProvider = conversationsAppCacheProvider;
  }

  @Override
  public SideLoadWriter get() {
    // A provider that throws stops the call before later providers are asked, so the remaining
    // dependencies are not resolved and no writer is built.
    return newInstance(
        gsonProvider.get(),
        visitorEntityQueriesProvider.get(),
        agentEntityQueriesProvider.get(),
        botEntityQueriesProvider.get(),
        connectionEntityQueriesProvider.get(),
        messageWriterProvider.get(),
        messageReaderProvider.get(),
        telemetryProvider.get(),
        conversationsAppCacheProvider.get());
  }

  public static SideLoadWriter_Factory create(
      Provider<Gson> gsonProvider,
      Provider<VisitorEntityQueries> visitorEntityQueriesProvider,
      Provider<AgentEntityQueries> agentEntityQueriesProvider,
      Provider<BotEntityQueries> botEntityQueriesProvider,
      Provider<ConnectionEntityQueries> connectionEntityQueriesProvider,
      Provider<MessageWriter> messageWriterProvider,
      Provider<MessageReader> messageReaderProvider,
      Provider<Telemetry> telemetryProvider,
      Provider<ConversationsAppCache> conversationsAppCacheProvider) {
    return new SideLoadWriter_Factory(
        gsonProvider,
        visitorEntityQueriesProvider,
        agentEntityQueriesProvider,
        botEntityQueriesProvider,
        connectionEntityQueriesProvider,
        messageWriterProvider,
        messageReaderProvider,
        telemetryProvider,
        conversationsAppCacheProvider);
  }

  /**
   * Parameters are positional and typed. With nine of them, the call below is the one place to
   * check against the SideLoadWriter constructor when it changes.
   */
  public static SideLoadWriter newInstance(Gson gson,
      VisitorEntityQueries visitorEntityQueries, AgentEntityQueries agentEntityQueries,
      BotEntityQueries botEntityQueries, ConnectionEntityQueries connectionEntityQueries,
      MessageWriter messageWriter, MessageReader messageReader, Telemetry telemetry,
      ConversationsAppCache conversationsAppCache) {
    return new SideLoadWriter(gson, visitorEntityQueries, agentEntityQueries, botEntityQueries, connectionEntityQueries, messageWriter, messageReader, telemetry, conversationsAppCache);
  }
}
