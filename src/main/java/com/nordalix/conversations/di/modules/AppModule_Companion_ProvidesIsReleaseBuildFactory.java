/*
 * Supplies the release-build flag from AppModule.Companion as a Factory<Boolean> with one shared
 * instance.
 */
package com.nordalix.conversations.di.modules;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_Companion_ProvidesIsReleaseBuildFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive from providesIsReleaseBuild into a Boolean.
    return providesIsReleaseBuild();
  }

  public static AppModule_Companion_ProvidesIsReleaseBuildFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns a primitive, so unlike the object provisions there is no null check.
   */
  public static boolean providesIsReleaseBuild() {
    return AppModule.Companion.providesIsReleaseBuild();
  }

  private static final class InstanceHolder {
    static final AppModule_Companion_ProvidesIsReleaseBuildFactory INSTANCE = new AppModule_Companion_ProvidesIsReleaseBuildFactory();
  }
}
