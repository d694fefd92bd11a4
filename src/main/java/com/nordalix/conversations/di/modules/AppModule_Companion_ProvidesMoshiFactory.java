/*
 * Supplies Moshi from AppModule.Companion through a shared factory that needs no dependencies.
 */
package com.nordalix.conversations.di.modules;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppModule_Companion_ProvidesMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return providesMoshi();
  }

  public static AppModule_Companion_ProvidesMoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi providesMoshi() {
    // Throws NullPointerException if the module returns null. The factory holds no cached Moshi,
    // so each get() calls the module again.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesMoshi());
  }

  private static final class InstanceHolder {
    static final AppModule_Companion_ProvidesMoshiFactory INSTANCE = new AppModule_Companion_ProvidesMoshiFactory();
  }
}
