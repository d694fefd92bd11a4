package com.nordalix.conversations.presentation.login;

import com.nordalix.conversations.telemetry.Telemetry;

import pa.a_2;

/**
 * Writes LoginFragment's fields directly, so telemetry and featureFlagManager must stay visible
 * within this package.
 */
public final class LoginFragment_MembersInjector implements a_2<LoginFragment> {
  private final lc.a_2<Telemetry> telemetryProvider;

  private final lc.a_2<v3.a_2> featureFlagManagerProvider;

  public LoginFragment_MembersInjector(lc.a_2<Telemetry> telemetryProvider,
      lc.a_2<v3.a_2> featureFlagManagerProvider) {
    this.telemetryProvider = telemetryProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static a_2<LoginFragment> create(lc.a_2<Telemetry> telemetryProvider,
      lc.a_2<v3.a_2> featureFlagManagerProvider) {
    return new LoginFragment_MembersInjector(telemetryProvider, featureFlagManagerProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Both providers are resolved afresh on every call. Telemetry is set before
    // featureFlagManager.
    injectTelemetry(instance, telemetryProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
  }

  public static void injectTelemetry(LoginFragment instance, Telemetry telemetry) {
    instance.telemetry = telemetry;
  }

  public static void injectFeatureFlagManager(LoginFragment instance,
      v3.a_2 featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }
}
