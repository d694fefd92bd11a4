/*
 * Builds TypingUseCase from a MessagesRepository provider. get() fetches the repository and calls
 * newInstance, and newInstance can be used directly with a repository already in hand.
 */
package com.nordalix.conversations.domain.usecase.messages;

import com.nordalix.conversations.repository.messages.MessagesRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class TypingUseCase_Factory implements Factory<TypingUseCase> {
  private final Provider<MessagesRepository> messagesRepositoryProvider;

  public TypingUseCase_Factory(Provider<MessagesRepository> messagesRepositoryProvider) {
    this.messagesRepositoryProvider = messagesRepositoryProvider;
  }

  public static TypingUseCase_Factory create(
      Provider<MessagesRepository> messagesRepositoryProvider) {
    return new TypingUseCase_Factory(messagesRepositoryProvider);
  }

  public static TypingUseCase newInstance(MessagesRepository messagesRepository) {
    return new TypingUseCase(messagesRepository);
  }

  @Override
  public TypingUseCase get() {
    // Each call makes a new TypingUseCase, and the factory keeps no reference to it.
    return newInstance(messagesRepositoryProvider.get());
  }
}
