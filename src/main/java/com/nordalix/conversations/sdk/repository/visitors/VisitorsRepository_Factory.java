package com.nordalix.conversations.sdk.repository.visitors;

import lc.a_2;

/**
 * Factory for VisitorsRepository, with one dependency on VisitorByIdRetrieval.
 */
public final class VisitorsRepository_Factory implements a_2 {
  private final a_2<VisitorByIdRetrieval> visitorByIdRetrievalProvider;

  public VisitorsRepository_Factory(a_2<VisitorByIdRetrieval> visitorByIdRetrievalProvider) {
    this.visitorByIdRetrievalProvider = visitorByIdRetrievalProvider;
  }

  @Override
  public VisitorsRepository get() {
    // Resolves the retrieval dependency on each call and wraps it in a new repository.
    return newInstance(visitorByIdRetrievalProvider.get());
  }

  public static VisitorsRepository_Factory create(
      a_2<VisitorByIdRetrieval> visitorByIdRetrievalProvider) {
    return new VisitorsRepository_Factory(visitorByIdRetrievalProvider);
  }

  public static VisitorsRepository newInstance(VisitorByIdRetrieval visitorByIdRetrieval) {
    return new VisitorsRepository(visitorByIdRetrieval);
  }
}
