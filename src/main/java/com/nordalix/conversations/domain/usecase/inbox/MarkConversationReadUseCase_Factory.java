/*
 * Builds MarkConversationReadUseCase around a ConversationsRepository. get() takes the repository
 * from the provider and passes it to newInstance. newInstance can be called directly when a
 * repository is already available.
 */
package com.nordalix.conversations.domain.usecase.inbox;

import com.nordalix.conversations.repository.conversations.ConversationsRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MarkConversationReadUseCase_Factory implements Factory<MarkConversationReadUseCase> {
  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  public MarkConversationReadUseCase_Factory(
      Provider<ConversationsRepository> conversationsRepositoryProvider) {
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
  }

  public static MarkConversationReadUseCase_Factory create(
      Provider<ConversationsRepository> conversationsRepositoryProvider) {
    return new MarkConversationReadUseCase_Factory(conversationsRepositoryProvider);
  }

  public static MarkConversationReadUseCase newInstance(
      ConversationsRepository conversationsRepository) {
    // The constructor gets the repository as given, with no null check in this class.
    return new MarkConversationReadUseCase(conversationsRepository);
  }

  @Override
  public MarkConversationReadUseCase get() {
    // A new use case is made on each call, and the repository is requested from the provider every
    // time.
    return newInstance(conversationsRepositoryProvider.get());
  }
}
