/*
 * Supplies FirebaseCrashlytics through FirebaseModule.providesFirebaseCrashlytics, with the module
 * as its only state. Each get() calls the module method again, and this class caches nothing.
 */
package com.nordalix.conversations.di.modules;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class FirebaseModule_ProvidesFirebaseCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  private final FirebaseModule module;

  public FirebaseModule_ProvidesFirebaseCrashlyticsFactory(FirebaseModule module) {
    this.module = module;
  }

  public static FirebaseModule_ProvidesFirebaseCrashlyticsFactory create(FirebaseModule module) {
    return new FirebaseModule_ProvidesFirebaseCrashlyticsFactory(module);
  }

  public static FirebaseCrashlytics providesFirebaseCrashlytics(FirebaseModule instance) {
    // If the module method returns null, checkNotNull throws here instead of returning null to the
    // caller.
    return Preconditions.checkNotNull(instance.providesFirebaseCrashlytics());
  }

  @Override
  public FirebaseCrashlytics get() {
    return providesFirebaseCrashlytics(module);
  }
}
