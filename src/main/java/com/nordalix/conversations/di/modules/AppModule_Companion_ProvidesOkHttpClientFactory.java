package com.nordalix.conversations.di.modules;

import inject.Provider;

import okhttp3.OkHttpClient;

import internal.Preconditions;

/**
 * Every get() goes back to AppModule.Companion.providesOkHttpClient(), so whether clients are
 * shared is decided there, not in this factory.
 */
public final class AppModule_Companion_ProvidesOkHttpClientFactory implements Provider<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return providesOkHttpClient();
  }

  public static AppModule_Companion_ProvidesOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient providesOkHttpClient() {
    return Preconditions.d(AppModule.Companion.providesOkHttpClient());
  }

  private static final class InstanceHolder {
    static final AppModule_Companion_ProvidesOkHttpClientFactory INSTANCE = new AppModule_Companion_ProvidesOkHttpClientFactory();
  }
}
