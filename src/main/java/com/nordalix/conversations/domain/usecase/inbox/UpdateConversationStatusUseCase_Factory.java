/*
 * Builds UpdateConversationStatusUseCase with a ConversationsRepository supplied by a provider.
 * create builds the factory from that provider, and newInstance runs the constructor directly.
 * get() does both steps: it fetches the repository, then calls newInstance.
 */
package com.nordalix.conversations.domain.usecase.inbox;

import com.nordalix.conversations.repository.conversations.ConversationsRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UpdateConversationStatusUseCase_Factory implements Factory<UpdateConversationStatusUseCase> {
  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  public UpdateConversationStatusUseCase_Factory(
      Provider<ConversationsRepository> conversationsRepositoryProvider) {
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
  }

  public static UpdateConversationStatusUseCase_Factory create(
      Provider<ConversationsRepository> conversationsRepositoryProvider) {
    return new UpdateConversationStatusUseCase_Factory(conversationsRepositoryProvider);
  }

  public static UpdateConversationStatusUseCase newInstance(
      ConversationsRepository conversationsRepository) {
    // The repository is passed on unchecked, so a null from the provider reaches the use case as
    // null.
    return new UpdateConversationStatusUseCase(conversationsRepository);
  }

  @Override
  public UpdateConversationStatusUseCase get() {
    // Each get() builds a separate use case and asks the provider for the repository again.
    return newInstance(conversationsRepositoryProvider.get());
  }
}
