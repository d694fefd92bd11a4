package com.nordalix.conversations.domain.usecase.presence;

import com.nordalix.conversations.repository.visitor.VisitorPresenceRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds ObserveVisitorPresenceUseCase from the repository that the Provider passed in supplies.
 */
public final class ObserveVisitorPresenceUseCase_Factory implements Factory<ObserveVisitorPresenceUseCase> {
  private final Provider<VisitorPresenceRepository> visitorPresenceRepositoryProvider;

  public ObserveVisitorPresenceUseCase_Factory(
      Provider<VisitorPresenceRepository> visitorPresenceRepositoryProvider) {
    this.visitorPresenceRepositoryProvider = visitorPresenceRepositoryProvider;
  }

  @Override
  public ObserveVisitorPresenceUseCase get() {
    // Calls get() on the repository Provider every time, so each call returns a new use case; whether
    // the repository is shared depends on that Provider.
    return newInstance(visitorPresenceRepositoryProvider.get());
  }

  public static ObserveVisitorPresenceUseCase_Factory create(
      Provider<VisitorPresenceRepository> visitorPresenceRepositoryProvider) {
    return new ObserveVisitorPresenceUseCase_Factory(visitorPresenceRepositoryProvider);
  }

  public static ObserveVisitorPresenceUseCase newInstance(
      VisitorPresenceRepository visitorPresenceRepository) {
    return new ObserveVisitorPresenceUseCase(visitorPresenceRepository);
  }
}
