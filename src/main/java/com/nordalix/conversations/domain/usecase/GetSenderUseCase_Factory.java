/*
 * Builds GetSenderUseCase from a SenderRepository provider. get() fetches the repository and hands
 * it to newInstance. newInstance can also be called directly with a repository already in hand.
 */
package com.nordalix.conversations.domain.usecase;

import com.nordalix.conversations.repository.sender.SenderRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GetSenderUseCase_Factory implements Factory<GetSenderUseCase> {
  private final Provider<SenderRepository> repositoryProvider;

  public GetSenderUseCase_Factory(Provider<SenderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetSenderUseCase_Factory create(Provider<SenderRepository> repositoryProvider) {
    return new GetSenderUseCase_Factory(repositoryProvider);
  }

  public static GetSenderUseCase newInstance(SenderRepository repository) {
    return new GetSenderUseCase(repository);
  }

  @Override
  public GetSenderUseCase get() {
    // Nothing is kept between calls, so each get() returns a separate GetSenderUseCase object.
    return newInstance(repositoryProvider.get());
  }
}
