package com.nordalix.conversations.di.modules;

import com.google.gson.Gson;

import inject.Provider;

import internal.Preconditions;

/**
 * No caching here: every get() asks AppModule.Companion.providesGson() for a Gson instance.
 */
public final class AppModule_Companion_ProvidesGsonFactory implements Provider<Gson> {
  @Override
  public Gson get() {
    return providesGson();
  }

  public static AppModule_Companion_ProvidesGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson providesGson() {
    return Preconditions.d(AppModule.Companion.providesGson());
  }

  private static final class InstanceHolder {
    static final AppModule_Companion_ProvidesGsonFactory INSTANCE = new AppModule_Companion_ProvidesGsonFactory();
  }
}
