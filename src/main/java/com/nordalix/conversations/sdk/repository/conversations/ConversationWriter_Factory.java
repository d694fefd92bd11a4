/*
 * Assembles ConversationWriter instances from five providers: a transaction adapter, a side-load
 * writer, conversation entity queries, telemetry and an app cache. The constructor, create() and
 * newInstance() all take these in the same fixed order, and newInstance passes them positionally
 * to the ConversationWriter constructor. get() resolves all five on each call and never caches the
 * writer. Whether the cache or the transaction adapter is shared across writers therefore depends
 * solely on the providers supplied.
 */
package com.nordalix.conversations.sdk.repository.conversations;

import com.nordalix.conversations.repository.conversations.ConversationEntityQueries;
import com.nordalix.conversations.sdk.repository.RxTransactionAdapter;
import com.nordalix.conversations.sdk.repository.SideLoadWriter;
import com.nordalix.conversations.sdk.repository.internal.ConversationsAppCache;
import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConversationWriter_Factory implements Factory<ConversationWriter> {
  private final Provider<RxTransactionAdapter> rxTransactionAdapterProvider;

  private final Provider<SideLoadWriter> sideLoadWriterProvider;

  private final Provider<ConversationEntityQueries> conversationEntityQueriesProvider;

  private final Provider<Telemetry> telemetryProvider;

  private final Provider<ConversationsAppCache> conversationsAppCacheProvider;

  public ConversationWriter_Factory(Provider<RxTransactionAdapter> rxTransactionAdapterProvider,
      Provider<SideLoadWriter> sideLoadWriterProvider,
      Provider<ConversationEntityQueries> conversationEntityQueriesProvider,
      Provider<Telemetry> telemetryProvider, Provider<ConversationsAppCache> conversationsAppCacheProvider) {
    this.rxTransactionAdapterProvider = rxTransactionAdapterProvider;
    this.sideLoadWriterProvider = sideLoadWriterProvider;
    this.conversationEntityQueriesProvider = conversationEntityQueriesProvider;
    this.telemetryProvider = telemetryProvider;
    this.conversationsAppCacheProvider = conversationsAppCacheProvider;
  }

  /**
   * Static twin of the constructor with the same parameter order; it adds no checks or caching.
   */
  public static ConversationWriter_Factory create(
      Provider<RxTransactionAdapter> rxTransactionAdapterProvider,
      Provider<SideLoadWriter> sideLoadWriterProvider,
      Provider<ConversationEntityQueries> conversationEntityQueriesProvider,
      Provider<Telemetry> telemetryProvider, Provider<ConversationsAppCache> conversationsAppCacheProvider) {
    return new ConversationWriter_Factory(rxTransactionAdapterProvider, sideLoadWriterProvider, conversationEntityQueriesProvider, telemetryProvider, conversationsAppCacheProvider);
  }

  public static ConversationWriter newInstance(RxTransactionAdapter rxTransactionAdapter,
      SideLoadWriter sideLoadWriter, ConversationEntityQueries conversationEntityQueries,
      Telemetry telemetry, ConversationsAppCache conversationsAppCache) {
    // All five parameter types differ, so a reordering mistake here fails to compile rather than
    // swapping values at runtime.
    return new ConversationWriter(rxTransactionAdapter, sideLoadWriter, conversationEntityQueries, telemetry, conversationsAppCache);
  }

  @Override
  public ConversationWriter get() {
    // Each provider is queried exactly once per call, left to right; an exception from one stops
    // the rest from being asked.
    return newInstance(rxTransactionAdapterProvider.get(), sideLoadWriterProvider.get(), conversationEntityQueriesProvider.get(), telemetryProvider.get(), conversationsAppCacheProvider.get());
  }
}
