/*
 * Supplies RefreshRemoteConfig objects that combine a FirebaseRemoteConfig with Telemetry. The
 * constructor or create stores one provider for each, and get() asks both, Firebase first, and
 * passes the values to newInstance, which calls the RefreshRemoteConfig constructor.
 */
package com.nordalix.conversations.repository.internal.configuration;

import com.nordalix.conversations.telemetry.Telemetry;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Provider;
import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RefreshRemoteConfig_Factory implements Factory<RefreshRemoteConfig> {
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<Telemetry> telemetryProvider;

  public RefreshRemoteConfig_Factory(Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<Telemetry> telemetryProvider) {
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public RefreshRemoteConfig get() {
    // Each call builds a new RefreshRemoteConfig; if either provider throws, the exception reaches
    // the caller and nothing is built.
    return newInstance(firebaseRemoteConfigProvider.get(), telemetryProvider.get());
  }

  public static RefreshRemoteConfig_Factory create(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<Telemetry> telemetryProvider) {
    return new RefreshRemoteConfig_Factory(firebaseRemoteConfigProvider, telemetryProvider);
  }

  // For callers holding both objects already; the two parameter types differ, so a swapped call
  // will not compile.
  public static RefreshRemoteConfig newInstance(FirebaseRemoteConfig firebaseRemoteConfig,
      Telemetry telemetry) {
    return new RefreshRemoteConfig(firebaseRemoteConfig, telemetry);
  }
}
