/*
 * Supplies the OkHttpClient from AppModule.Companion. The factory has no fields, so one instance
 * from InstanceHolder serves every create().
 */
package com.nordalix.conversations.di.modules;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppModule_Companion_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return providesOkHttpClient();
  }

  public static AppModule_Companion_ProvidesOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient providesOkHttpClient() {
    // Null is rejected with NullPointerException, and each call asks the module again instead of
    // reusing a stored client.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesOkHttpClient());
  }

  private static final class InstanceHolder {
    static final AppModule_Companion_ProvidesOkHttpClientFactory INSTANCE = new AppModule_Companion_ProvidesOkHttpClientFactory();
  }
}
