/*
 * Dagger factory for PushActivationReceiver that pulls a Telemetry from its provider on each get
 * call, so whether that telemetry is shared is decided by the provider, not here.
 */
package com.nordalix.conversations.sdk.repository.push;

import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PushActivationReceiver_Factory implements Factory<PushActivationReceiver> {
  private final Provider<Telemetry> telemetryProvider;

  public PushActivationReceiver_Factory(Provider<Telemetry> telemetryProvider) {
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public PushActivationReceiver get() {
    return newInstance(telemetryProvider.get());
  }

  public static PushActivationReceiver_Factory create(Provider<Telemetry> telemetryProvider) {
    return new PushActivationReceiver_Factory(telemetryProvider);
  }

  /**
   * Builds the receiver straight from a Telemetry that is already resolved.
   */
  public static PushActivationReceiver newInstance(Telemetry telemetry) {
    return new PushActivationReceiver(telemetry);
  }
}
