/*
 * Builds ConversationsSummaryRepository instances that combine a ConversationSummariesRetrieval
 * and a ConversationSummaryRetrieval, fetched from two providers in that order. Each get() asks
 * both providers once and returns a new repository. Any reuse of the retrieval objects across
 * repositories depends only on how those providers are scoped.
 */
package com.nordalix.conversations.sdk.repository.conversations.summary;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConversationsSummaryRepository_Factory implements Factory<ConversationsSummaryRepository> {
  private final Provider<ConversationSummariesRetrieval> conversationSummariesRetrievalProvider;

  private final Provider<ConversationSummaryRetrieval> conversationSummaryRetrievalProvider;

  public ConversationsSummaryRepository_Factory(
      Provider<ConversationSummariesRetrieval> conversationSummariesRetrievalProvider,
      Provider<ConversationSummaryRetrieval> conversationSummaryRetrievalProvider) {
    this.conversationSummariesRetrievalProvider = conversationSummariesRetrievalProvider;
    this.conversationSummaryRetrievalProvider = conversationSummaryRetrievalProvider;
  }

  public static ConversationsSummaryRepository_Factory create(
      Provider<ConversationSummariesRetrieval> conversationSummariesRetrievalProvider,
      Provider<ConversationSummaryRetrieval> conversationSummaryRetrievalProvider) {
    return new ConversationsSummaryRepository_Factory(conversationSummariesRetrievalProvider, conversationSummaryRetrievalProvider);
  }

  /**
   * The plural-named summaries retrieval comes first and the single summary retrieval second; the
   * two types differ, so mixing them up will not compile.
   */
  public static ConversationsSummaryRepository newInstance(
      ConversationSummariesRetrieval conversationSummariesRetrieval,
      ConversationSummaryRetrieval conversationSummaryRetrieval) {
    return new ConversationsSummaryRepository(conversationSummariesRetrieval, conversationSummaryRetrieval);
  }

  @Override
  public ConversationsSummaryRepository get() {
    return newInstance(conversationSummariesRetrievalProvider.get(), conversationSummaryRetrievalProvider.get());
  }
}
