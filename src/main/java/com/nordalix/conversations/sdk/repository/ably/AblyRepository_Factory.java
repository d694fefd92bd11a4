/*
 * Creates AblyRepository objects for Dagger from an event reactor, push notification registration,
 * a websocket token repository, telemetry, an Android Context and a retry timeout in seconds.
 * Providers are stored at construction and resolved in get, once each per call, before newInstance
 * calls the repository constructor. The reactor comes from its own provider, which
 * AblyEventReactor_Factory can supply.
 */
package com.nordalix.conversations.sdk.repository.ably;

import android.content.Context;

import com.nordalix.conversations.sdk.repository.authentication.WebsocketTokenRepository;
import com.nordalix.conversations.sdk.repository.push.PushNotificationRegistration;
import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AblyRepository_Factory implements Factory<AblyRepository> {
  private final Provider<AblyEventReactor> ablyEventReactorProvider;

  private final Provider<PushNotificationRegistration> pushNotificationRegistrationProvider;

  private final Provider<WebsocketTokenRepository> websocketTokenRepositoryProvider;

  private final Provider<Telemetry> telemetryProvider;

  /**
   * The Context is taken from the graph as it is; this class does not choose between application
   * and activity contexts.
   */
  private final Provider<Context> contextProvider;

  /**
   * The timeout comes boxed as a Long and is unboxed when passed to newInstance's long parameter.
   * A provider returning null would throw NullPointerException at that point.
   */
  private final Provider<Long> retryTimeoutSecondsProvider;

  public AblyRepository_Factory(
      Provider<AblyEventReactor> ablyEventReactorProvider,
      Provider<PushNotificationRegistration> pushNotificationRegistrationProvider,
      Provider<WebsocketTokenRepository> websocketTokenRepositoryProvider,
      Provider<Telemetry> telemetryProvider,
      Provider<Context> contextProvider,
      Provider<Long> retryTimeoutSecondsProvider) {
    this.ablyEventReactorProvider = ablyEventReactorProvider;
    this.pushNotificationRegistrationProvider = pushNotificationRegistrationProvider;
    this.websocketTokenRepositoryProvider = websocketTokenRepositoryProvider;
    this.telemetryProvider = telemetryProvider;
    this.contextProvider = contextProvider;
    this.retryTimeoutSecondsProvider = retryTimeoutSecondsProvider;
  }

  @Override
  public AblyRepository get() {
    // Unboxing of the timeout happens during this call, after the other five providers have been
    // resolved.
    return newInstance(
        ablyEventReactorProvider.get(),
        pushNotificationRegistrationProvider.get(),
        websocketTokenRepositoryProvider.get(),
        telemetryProvider.get(),
        contextProvider.get(),
        retryTimeoutSecondsProvider.get());
  }

  public static AblyRepository_Factory create(
      Provider<AblyEventReactor> ablyEventReactorProvider,
      Provider<PushNotificationRegistration> pushNotificationRegistrationProvider,
      Provider<WebsocketTokenRepository> websocketTokenRepositoryProvider,
      Provider<Telemetry> telemetryProvider,
      Provider<Context> contextProvider,
      Provider<Long> retryTimeoutSecondsProvider) {
    return new AblyRepository_Factory(
        ablyEventReactorProvider,
        pushNotificationRegistrationProvider,
        websocketTokenRepositoryProvider,
        telemetryProvider,
        contextProvider,
        retryTimeoutSecondsProvider);
  }

  /**
   * retryTimeoutSeconds is a primitive long, so callers of this method cannot pass null. Zero or
   * negative values are passed to the constructor unchecked.
   */
  public static AblyRepository newInstance(
      AblyEventReactor ablyEventReactor,
      PushNotificationRegistration pushNotificationRegistration,
      WebsocketTokenRepository websocketTokenRepository,
      Telemetry telemetry,
      Context context,
      long retryTimeoutSeconds) {
    return new AblyRepository(
        ablyEventReactor,
        pushNotificationRegistration,
        websocketTokenRepository,
        telemetry,
        context,
        retryTimeoutSeconds);
  }
}
