package com.nordalix.conversations.sdk.repository.push;

import android.content.Context;

import com.nordalix.conversations.telemetry.Telemetry;

import lc.a_2;

/**
 * Factory for PushNotificationRegistration with three dependencies, all resolved when get() runs.
 */
public final class PushNotificationRegistration_Factory implements a_2 {
  private final a_2<PushActivationReceiver> activationReceiverProvider;

  private final a_2<Telemetry> telemetryProvider;

  private final a_2<Context> contextProvider;

  public PushNotificationRegistration_Factory(a_2<PushActivationReceiver> activationReceiverProvider,
      a_2<Telemetry> telemetryProvider, a_2<Context> contextProvider) {
    this.activationReceiverProvider = activationReceiverProvider;
    this.telemetryProvider = telemetryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PushNotificationRegistration get() {
    // Argument order must match the constructor: activation receiver, telemetry, context. Any
    // reordering must change both places.
    return newInstance(activationReceiverProvider.get(), telemetryProvider.get(), contextProvider.get());
  }

  public static PushNotificationRegistration_Factory create(
      a_2<PushActivationReceiver> activationReceiverProvider,
      a_2<Telemetry> telemetryProvider, a_2<Context> contextProvider) {
    // Unlike the dependency-free factory, create() returns a new factory each call, bound to the
    // given sources.
    return new PushNotificationRegistration_Factory(activationReceiverProvider, telemetryProvider, contextProvider);
  }

  public static PushNotificationRegistration newInstance(PushActivationReceiver activationReceiver,
      Telemetry telemetry, Context context) {
    return new PushNotificationRegistration(activationReceiver, telemetry, context);
  }
}
