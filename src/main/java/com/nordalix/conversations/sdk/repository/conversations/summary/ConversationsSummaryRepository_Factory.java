package com.nordalix.conversations.sdk.repository.conversations.summary;

import lc.a_2;

/**
 * Combines the plural and single-summary retrievals. Each get() requests both from their sources,
 * so building this repository also builds whatever those sources produce.
 */
public final class ConversationsSummaryRepository_Factory implements a_2<ConversationsSummaryRepository> {
  private final a_2<ConversationSummariesRetrieval> conversationSummariesRetrievalProvider;

  private final a_2<ConversationSummaryRetrieval> conversationSummaryRetrievalProvider;

  public ConversationsSummaryRepository_Factory(
      a_2<ConversationSummariesRetrieval> conversationSummariesRetrievalProvider,
      a_2<ConversationSummaryRetrieval> conversationSummaryRetrievalProvider) {
    this.conversationSummariesRetrievalProvider = conversationSummariesRetrievalProvider;
    this.conversationSummaryRetrievalProvider = conversationSummaryRetrievalProvider;
  }

  public static ConversationsSummaryRepository_Factory create(
      a_2<ConversationSummariesRetrieval> conversationSummariesRetrievalProvider,
      a_2<ConversationSummaryRetrieval> conversationSummaryRetrievalProvider) {
    return new ConversationsSummaryRepository_Factory(conversationSummariesRetrievalProvider, conversationSummaryRetrievalProvider);
  }

  public static ConversationsSummaryRepository newInstance(
      ConversationSummariesRetrieval conversationSummariesRetrieval,
      ConversationSummaryRetrieval conversationSummaryRetrieval) {
    return new ConversationsSummaryRepository(conversationSummariesRetrieval, conversationSummaryRetrieval);
  }

  @Override
  public ConversationsSummaryRepository get() {
    // The summaries retrieval is requested first, so if it throws, the single-summary source is
    // never called.
    return newInstance(conversationSummariesRetrievalProvider.get(), conversationSummaryRetrievalProvider.get());
  }
}
