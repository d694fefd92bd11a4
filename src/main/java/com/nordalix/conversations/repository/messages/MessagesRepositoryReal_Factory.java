/*
 * Supplies MessagesRepositoryReal objects from three Providers: the sdk messages repository,
 * telemetry and a sender use case. The constructor or create stores them, and get() draws one
 * value from each in that order and hands them to newInstance, which calls the
 * MessagesRepositoryReal constructor with the same order.
 */
package com.nordalix.conversations.repository.messages;

import com.nordalix.conversations.domain.usecase.GetSenderUseCase;
import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MessagesRepositoryReal_Factory implements Factory<MessagesRepositoryReal> {
  // Written with its full package name so the field holds the sdk's MessagesRepository whatever is
  // imported; it is the first argument in every constructor and method of this class.
  private final Provider<com.nordalix.conversations.sdk.repository.messages.MessagesRepository> messagesRepositoryProvider;

  private final Provider<Telemetry> telemetryProvider;

  private final Provider<GetSenderUseCase> getSenderUseCaseProvider;

  public MessagesRepositoryReal_Factory(
      Provider<com.nordalix.conversations.sdk.repository.messages.MessagesRepository> messagesRepositoryProvider,
      Provider<Telemetry> telemetryProvider,
      Provider<GetSenderUseCase> getSenderUseCaseProvider) {
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.telemetryProvider = telemetryProvider;
    this.getSenderUseCaseProvider = getSenderUseCaseProvider;
  }

  @Override
  public MessagesRepositoryReal get() {
    // Every call asks all three providers again and builds a new repository; a provider that
    // throws stops the build and the exception reaches the caller.
    return newInstance(messagesRepositoryProvider.get(), telemetryProvider.get(), getSenderUseCaseProvider.get());
  }

  public static MessagesRepositoryReal_Factory create(
      Provider<com.nordalix.conversations.sdk.repository.messages.MessagesRepository> messagesRepositoryProvider,
      Provider<Telemetry> telemetryProvider,
      Provider<GetSenderUseCase> getSenderUseCaseProvider) {
    return new MessagesRepositoryReal_Factory(messagesRepositoryProvider, telemetryProvider, getSenderUseCaseProvider);
  }

  public static MessagesRepositoryReal newInstance(
      com.nordalix.conversations.sdk.repository.messages.MessagesRepository messagesRepository,
      Telemetry telemetry, GetSenderUseCase getSenderUseCase) {
    return new MessagesRepositoryReal(messagesRepository, telemetry, getSenderUseCase);
  }
}
