/*
 * Builds SendMessageUseCase from a MessagesRepository provider. get() fetches the repository and
 * then constructs the use case through newInstance.
 */
package com.nordalix.conversations.domain.usecase.inbox;

import com.nordalix.conversations.repository.messages.MessagesRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SendMessageUseCase_Factory implements Factory<SendMessageUseCase> {
  private final Provider<MessagesRepository> messagesRepositoryProvider;

  public SendMessageUseCase_Factory(Provider<MessagesRepository> messagesRepositoryProvider) {
    this.messagesRepositoryProvider = messagesRepositoryProvider;
  }

  public static SendMessageUseCase_Factory create(
      Provider<MessagesRepository> messagesRepositoryProvider) {
    return new SendMessageUseCase_Factory(messagesRepositoryProvider);
  }

  public static SendMessageUseCase newInstance(MessagesRepository messagesRepository) {
    // The repository is passed to the constructor without any check, and a constructor result is
    // never null.
    return new SendMessageUseCase(messagesRepository);
  }

  @Override
  public SendMessageUseCase get() {
    // The factory keeps no instance, so every get() returns a new SendMessageUseCase.
    return newInstance(messagesRepositoryProvider.get());
  }
}
