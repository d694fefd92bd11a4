/*
 * Stateless Factory<String>; get(), create() and provide() all resolve to one static call.
 */
package com.nordalix.conversations.presentation.launch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies LaunchViewModel's key, the string from LaunchViewModel_HiltModules.KeyModule.provide().
 */
public final class LaunchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LaunchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the shared instance, which the holder class builds lazily the first time.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on a null from KeyModule.provide(), so the key is never
    // null.
    return Preconditions.checkNotNullFromProvides(LaunchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LaunchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LaunchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
