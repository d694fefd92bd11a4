/*
 * Dagger factory for VisitorsRepository, whose only dependency is a VisitorByIdRetrieval. get
 * resolves that provider and wraps the result, so if the provider is unscoped, each repository
 * gets its own retrieval.
 */
package com.nordalix.conversations.sdk.repository.visitors;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class VisitorsRepository_Factory implements Factory<VisitorsRepository> {
  private final Provider<VisitorByIdRetrieval> visitorByIdRetrievalProvider;

  public VisitorsRepository_Factory(Provider<VisitorByIdRetrieval> visitorByIdRetrievalProvider) {
    this.visitorByIdRetrievalProvider = visitorByIdRetrievalProvider;
  }

  @Override
  public VisitorsRepository get() {
    return newInstance(visitorByIdRetrievalProvider.get());
  }

  public static VisitorsRepository_Factory create(
      Provider<VisitorByIdRetrieval> visitorByIdRetrievalProvider) {
    return new VisitorsRepository_Factory(visitorByIdRetrievalProvider);
  }

  /**
   * Used when a VisitorByIdRetrieval is already in hand, which skips the provider.
   */
  public static VisitorsRepository newInstance(VisitorByIdRetrieval visitorByIdRetrieval) {
    return new VisitorsRepository(visitorByIdRetrieval);
  }
}
