/*
 * Dagger factory for PushNotificationRegistration that holds providers for its activation
 * receiver, its telemetry and the Android Context. get resolves all three providers on every call
 * and passes them to newInstance, so each call yields a new registration object while reusing
 * whatever instances the providers themselves return.
 */
package com.nordalix.conversations.sdk.repository.push;

import android.content.Context;

import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PushNotificationRegistration_Factory implements Factory<PushNotificationRegistration> {
  private final Provider<PushActivationReceiver> activationReceiverProvider;

  private final Provider<Telemetry> telemetryProvider;

  private final Provider<Context> contextProvider;

  public PushNotificationRegistration_Factory(Provider<PushActivationReceiver> activationReceiverProvider,
      Provider<Telemetry> telemetryProvider, Provider<Context> contextProvider) {
    this.activationReceiverProvider = activationReceiverProvider;
    this.telemetryProvider = telemetryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PushNotificationRegistration get() {
    // The provider order here must match the PushNotificationRegistration constructor: receiver,
    // then telemetry, then context.
    return newInstance(activationReceiverProvider.get(), telemetryProvider.get(), contextProvider.get());
  }

  public static PushNotificationRegistration_Factory create(
      Provider<PushActivationReceiver> activationReceiverProvider,
      Provider<Telemetry> telemetryProvider, Provider<Context> contextProvider) {
    return new PushNotificationRegistration_Factory(activationReceiverProvider, telemetryProvider, contextProvider);
  }

  public static PushNotificationRegistration newInstance(PushActivationReceiver activationReceiver,
      Telemetry telemetry, Context context) {
    return new PushNotificationRegistration(activationReceiver, telemetry, context);
  }
}
