/*
 * Fills the telemetry and featureFlagManager fields of a LoginFragment that already exists, taking
 * one value from each provider per injectMembers call.
 */
package com.nordalix.conversations.presentation.login;

import com.nordalix.conversations.telemetry.Telemetry;

import dagger.MembersInjector;
import featureflags.FeatureFlagManager;
import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<Telemetry> telemetryProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public LoginFragment_MembersInjector(Provider<Telemetry> telemetryProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.telemetryProvider = telemetryProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<Telemetry> telemetryProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new LoginFragment_MembersInjector(telemetryProvider, featureFlagManagerProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Telemetry is set before the feature flag manager, and each call asks the providers again
    // instead of reusing earlier values.
    injectTelemetry(instance, telemetryProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay non-private and visible to this package; a
   * null argument is stored as is.
   */
  public static void injectTelemetry(LoginFragment instance, Telemetry telemetry) {
    instance.telemetry = telemetry;
  }

  public static void injectFeatureFlagManager(LoginFragment instance,
      FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }
}
