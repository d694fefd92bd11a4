/*
 * Dagger factory for TelemetryReal. get() takes a FirebasePerformance and a FirebaseCrashlytics
 * from its two providers and hands them to newInstance, which calls the TelemetryReal constructor.
 * create builds the factory itself, and callers that already hold both Firebase objects can use
 * newInstance directly.
 */
package com.nordalix.conversations.telemetry;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new TelemetryReal on every get(); only the Firebase objects it wraps are shared.
 */
public final class TelemetryReal_Factory implements Factory<TelemetryReal> {
  private final Provider<FirebasePerformance> firebasePerformanceProvider;

  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  public TelemetryReal_Factory(Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    this.firebasePerformanceProvider = firebasePerformanceProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
  }

  @Override
  public TelemetryReal get() {
    // Both providers are asked again on every call, performance first, so whether the Firebase
    // objects are reused depends on how those providers are scoped.
    return newInstance(firebasePerformanceProvider.get(), firebaseCrashlyticsProvider.get());
  }

  public static TelemetryReal_Factory create(
      Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    return new TelemetryReal_Factory(firebasePerformanceProvider, firebaseCrashlyticsProvider);
  }

  public static TelemetryReal newInstance(FirebasePerformance firebasePerformance,
      FirebaseCrashlytics firebaseCrashlytics) {
    return new TelemetryReal(firebasePerformance, firebaseCrashlytics);
  }
}
