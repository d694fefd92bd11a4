/*
 * Builds SendEmail from two dependencies, a MessagesRepository and a Telemetry, each held as its
 * own provider. get() fetches both values and passes them to newInstance. newInstance calls the
 * constructor with the same argument order.
 */
package com.nordalix.conversations.domain.usecase.messages;

import com.nordalix.conversations.repository.messages.MessagesRepository;
import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SendEmail_Factory implements Factory<SendEmail> {
  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<Telemetry> telemetryProvider;

  public SendEmail_Factory(Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<Telemetry> telemetryProvider) {
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.telemetryProvider = telemetryProvider;
  }

  public static SendEmail_Factory create(Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<Telemetry> telemetryProvider) {
    return new SendEmail_Factory(messagesRepositoryProvider, telemetryProvider);
  }

  public static SendEmail newInstance(MessagesRepository messagesRepository, Telemetry telemetry) {
    // Argument order must match the SendEmail constructor: repository first, then telemetry.
    return new SendEmail(messagesRepository, telemetry);
  }

  @Override
  public SendEmail get() {
    // The providers are called left to right, messages repository first and telemetry second, and
    // a new SendEmail is built on every call.
    return newInstance(messagesRepositoryProvider.get(), telemetryProvider.get());
  }
}
