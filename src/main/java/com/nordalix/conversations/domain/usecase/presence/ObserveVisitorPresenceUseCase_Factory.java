package com.nordalix.conversations.domain.usecase.presence;

import com.nordalix.conversations.repository.visitor.VisitorPresenceRepository;

import lc.a_2;

/**
 * Builds ObserveVisitorPresenceUseCase from the repository that the a_2 passed in supplies.
 */
public final class ObserveVisitorPresenceUseCase_Factory implements a_2 {
  private final a_2<VisitorPresenceRepository> visitorPresenceRepositoryProvider;

  public ObserveVisitorPresenceUseCase_Factory(
      a_2<VisitorPresenceRepository> visitorPresenceRepositoryProvider) {
    this.visitorPresenceRepositoryProvider = visitorPresenceRepositoryProvider;
  }

  @Override
  public ObserveVisitorPresenceUseCase get() {
    // Calls get() on the repository a_2 every time, so each call returns a new use case; whether
    // the repository is shared depends on that a_2.
    return newInstance(visitorPresenceRepositoryProvider.get());
  }

  public static ObserveVisitorPresenceUseCase_Factory create(
      a_2<VisitorPresenceRepository> visitorPresenceRepositoryProvider) {
    return new ObserveVisitorPresenceUseCase_Factory(visitorPresenceRepositoryProvider);
  }

  public static ObserveVisitorPresenceUseCase newInstance(
      VisitorPresenceRepository visitorPresenceRepository) {
    return new ObserveVisitorPresenceUseCase(visitorPresenceRepository);
  }
}
