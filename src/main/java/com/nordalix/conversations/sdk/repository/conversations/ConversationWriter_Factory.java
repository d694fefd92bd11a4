package com.nordalix.conversations.sdk.repository.conversations;

import com.nordalix.conversations.repository.conversations.ConversationEntityQueries;
import com.nordalix.conversations.sdk.repository.RxTransactionAdapter;
import com.nordalix.conversations.sdk.repository.SideLoadWriter;
import com.nordalix.conversations.sdk.repository.internal.ConversationsAppCache;
import com.nordalix.conversations.telemetry.Telemetry;

import lc.a_2;

/**
 * Supplies ConversationWriter with five dependencies: transaction adapter, side-load writer,
 * entity queries, telemetry and app cache. Each get() builds a new writer, so the factory itself
 * holds no writer state.
 */
public final class ConversationWriter_Factory implements a_2<ConversationWriter> {
  private final a_2<RxTransactionAdapter> rxTransactionAdapterProvider;

  private final a_2<SideLoadWriter> sideLoadWriterProvider;

  private final a_2<ConversationEntityQueries> conversationEntityQueriesProvider;

  private final a_2<Telemetry> telemetryProvider;

  private final a_2<ConversationsAppCache> conversationsAppCacheProvider;

  public ConversationWriter_Factory(a_2<RxTransactionAdapter> rxTransactionAdapterProvider,
      a_2<SideLoadWriter> sideLoadWriterProvider,
      a_2<ConversationEntityQueries> conversationEntityQueriesProvider,
      a_2<Telemetry> telemetryProvider, a_2<ConversationsAppCache> conversationsAppCacheProvider) {
    this.rxTransactionAdapterProvider = rxTransactionAdapterProvider;
    this.sideLoadWriterProvider = sideLoadWriterProvider;
    this.conversationEntityQueriesProvider = conversationEntityQueriesProvider;
    this.telemetryProvider = telemetryProvider;
    this.conversationsAppCacheProvider = conversationsAppCacheProvider;
  }

  public static ConversationWriter_Factory create(
      a_2<RxTransactionAdapter> rxTransactionAdapterProvider,
      a_2<SideLoadWriter> sideLoadWriterProvider,
      a_2<ConversationEntityQueries> conversationEntityQueriesProvider,
      a_2<Telemetry> telemetryProvider, a_2<ConversationsAppCache> conversationsAppCacheProvider) {
    return new ConversationWriter_Factory(rxTransactionAdapterProvider, sideLoadWriterProvider, conversationEntityQueriesProvider, telemetryProvider, conversationsAppCacheProvider);
  }

  public static ConversationWriter newInstance(RxTransactionAdapter rxTransactionAdapter,
      SideLoadWriter sideLoadWriter, ConversationEntityQueries conversationEntityQueries,
      Telemetry telemetry, ConversationsAppCache conversationsAppCache) {
    // Argument order here, in create and in get must stay aligned with the ConversationWriter
    // constructor. Because the five types differ, a mismatch fails to compile rather than
    // miswiring silently.
    return new ConversationWriter(rxTransactionAdapter, sideLoadWriter, conversationEntityQueries, telemetry, conversationsAppCache);
  }

  @Override
  public ConversationWriter get() {
    // Sources are asked left to right. An exception from any one stops the rest and yields no
    // writer.
    return newInstance(rxTransactionAdapterProvider.get(), sideLoadWriterProvider.get(), conversationEntityQueriesProvider.get(), telemetryProvider.get(), conversationsAppCacheProvider.get());
  }
}
