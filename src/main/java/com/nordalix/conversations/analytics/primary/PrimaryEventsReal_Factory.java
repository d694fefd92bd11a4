/*
 * Produces PrimaryEventsReal instances for Dagger from Providers of FirebaseAnalytics, a
 * release-build flag and Telemetry. Each get() pulls one value from each Provider and passes them
 * through newInstance to the constructor, so each call yields a new object. create() only wraps
 * the Providers.
 */
package com.nordalix.conversations.analytics.primary;

import com.nordalix.conversations.telemetry.Telemetry;
import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PrimaryEventsReal_Factory implements Factory<PrimaryEventsReal> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<Boolean> isReleaseBuildProvider;

  private final Provider<Telemetry> telemetryProvider;

  public PrimaryEventsReal_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<Boolean> isReleaseBuildProvider, Provider<Telemetry> telemetryProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.isReleaseBuildProvider = isReleaseBuildProvider;
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public PrimaryEventsReal get() {
    // Unboxing the Boolean here throws NullPointerException if its provider returns null.
    return newInstance(firebaseAnalyticsProvider.get(), isReleaseBuildProvider.get().booleanValue(), telemetryProvider.get());
  }

  public static PrimaryEventsReal_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Boolean> isReleaseBuildProvider,
      Provider<Telemetry> telemetryProvider) {
    return new PrimaryEventsReal_Factory(firebaseAnalyticsProvider, isReleaseBuildProvider, telemetryProvider);
  }

  /**
   * Static, so callers can build the object directly without any Provider.
   */
  public static PrimaryEventsReal newInstance(FirebaseAnalytics firebaseAnalytics,
      boolean isReleaseBuild, Telemetry telemetry) {
    return new PrimaryEventsReal(firebaseAnalytics, isReleaseBuild, telemetry);
  }
}
