/*
 * Supplies FirebasePerformance from FirebaseModule.provideFirebasePerformance. That method takes
 * no arguments, so the factory holds only the module and delegates to it on every get().
 */
package com.nordalix.conversations.di.modules;

import com.google.firebase.perf.FirebasePerformance;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class FirebaseModule_ProvideFirebasePerformanceFactory implements Factory<FirebasePerformance> {
  private final FirebaseModule module;

  public FirebaseModule_ProvideFirebasePerformanceFactory(FirebaseModule module) {
    this.module = module;
  }

  public static FirebaseModule_ProvideFirebasePerformanceFactory create(FirebaseModule module) {
    return new FirebaseModule_ProvideFirebasePerformanceFactory(module);
  }

  public static FirebasePerformance provideFirebasePerformance(FirebaseModule instance) {
    // A null from the module makes checkNotNull throw, so callers never receive null from this
    // factory.
    return Preconditions.checkNotNull(instance.provideFirebasePerformance());
  }

  @Override
  public FirebasePerformance get() {
    return provideFirebasePerformance(module);
  }
}
