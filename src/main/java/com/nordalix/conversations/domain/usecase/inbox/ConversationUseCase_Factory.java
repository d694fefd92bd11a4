/*
 * Builds ConversationUseCase from a ConversationsRepository provider. get() fetches the repository
 * and then calls newInstance. create and newInstance are the static ways to build the factory or
 * the use case without going through get().
 */
package com.nordalix.conversations.domain.usecase.inbox;

import com.nordalix.conversations.repository.conversations.ConversationsRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConversationUseCase_Factory implements Factory<ConversationUseCase> {
  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  public ConversationUseCase_Factory(
      Provider<ConversationsRepository> conversationsRepositoryProvider) {
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
  }

  public static ConversationUseCase_Factory create(
      Provider<ConversationsRepository> conversationsRepositoryProvider) {
    return new ConversationUseCase_Factory(conversationsRepositoryProvider);
  }

  public static ConversationUseCase newInstance(ConversationsRepository conversationsRepository) {
    return new ConversationUseCase(conversationsRepository);
  }

  @Override
  public ConversationUseCase get() {
    // No instance is cached, so two get() calls give two distinct ConversationUseCase objects.
    return newInstance(conversationsRepositoryProvider.get());
  }
}
