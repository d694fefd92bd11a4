/*
 * Builds NotificationRepositoryReal objects for Dagger's dependency graph from a single Telemetry
 * provider. create wraps the provider, and get resolves it and hands the result to newInstance,
 * which calls the constructor directly.
 */
package com.nordalix.conversations.repository.notification;

import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class NotificationRepositoryReal_Factory implements Factory<NotificationRepositoryReal> {
  private final Provider<Telemetry> telemetryProvider;

  public NotificationRepositoryReal_Factory(Provider<Telemetry> telemetryProvider) {
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public NotificationRepositoryReal get() {
    // The Telemetry provider is asked again on every call, so each get yields a new repository.
    return newInstance(telemetryProvider.get());
  }

  public static NotificationRepositoryReal_Factory create(Provider<Telemetry> telemetryProvider) {
    return new NotificationRepositoryReal_Factory(telemetryProvider);
  }

  public static NotificationRepositoryReal newInstance(Telemetry telemetry) {
    return new NotificationRepositoryReal(telemetry);
  }
}
