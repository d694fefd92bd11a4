/*
 * Stateless Dagger factory for the view model's key string. create() returns one shared instance,
 * and both get() and the static provide() return KeyModule.provide()'s value.
 */
package com.nordalix.conversations.presentation.login.sso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SSOLoginViewModel's key, the string from SSOLoginViewModel_HiltModules.KeyModule.provide().
 */
public final class SSOLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SSOLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if the module method returns null. With a string literal behind it, the check never
   * fails.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SSOLoginViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SSOLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SSOLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
