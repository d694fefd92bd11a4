/*
 * Supplies the Gson instance from AppModule.Companion through one stateless factory shared by all
 * create() calls.
 */
package com.nordalix.conversations.di.modules;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppModule_Companion_ProvidesGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return providesGson();
  }

  public static AppModule_Companion_ProvidesGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson providesGson() {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesGson());
  }

  /**
   * The nested holder delays building INSTANCE until create() first touches it, and class
   * initialization ensures this happens once.
   */
  private static final class InstanceHolder {
    static final AppModule_Companion_ProvidesGsonFactory INSTANCE = new AppModule_Companion_ProvidesGsonFactory();
  }
}
