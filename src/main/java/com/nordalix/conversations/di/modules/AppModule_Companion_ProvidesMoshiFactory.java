package com.nordalix.conversations.di.modules;

import com.squareup.moshi.Moshi;

import inject.Provider;

import internal.Preconditions;

/**
 * Parameterless, so create() always returns the same factory object from InstanceHolder.
 */
public final class AppModule_Companion_ProvidesMoshiFactory implements Provider<Moshi> {
  @Override
  public Moshi get() {
    return providesMoshi();
  }

  public static AppModule_Companion_ProvidesMoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi providesMoshi() {
    // Each call goes back to the module method.
    return Preconditions.d(AppModule.Companion.providesMoshi());
  }

  private static final class InstanceHolder {
    static final AppModule_Companion_ProvidesMoshiFactory INSTANCE = new AppModule_Companion_ProvidesMoshiFactory();
  }
}
