/*
 * Supplies the retry timeout value from AppModule.Companion as a Factory<Long>, through one shared
 * instance.
 */
package com.nordalix.conversations.di.modules;

import dagger.internal.Factory;

public final class AppModule_Companion_ProvidesRetryTimeoutSecondsFactory implements Factory<Long> {
  @Override
  public Long get() {
    // Autoboxes the primitive long into the Long that Factory<Long> requires.
    return providesRetryTimeoutSeconds();
  }

  public static AppModule_Companion_ProvidesRetryTimeoutSecondsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Primitive return, so no null check is needed here.
   */
  public static long providesRetryTimeoutSeconds() {
    return AppModule.Companion.providesRetryTimeoutSeconds();
  }

  private static final class InstanceHolder {
    static final AppModule_Companion_ProvidesRetryTimeoutSecondsFactory INSTANCE = new AppModule_Companion_ProvidesRetryTimeoutSecondsFactory();
  }
}
