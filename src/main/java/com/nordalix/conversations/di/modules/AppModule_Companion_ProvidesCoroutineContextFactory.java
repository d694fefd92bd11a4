package com.nordalix.conversations.di.modules;

import inject.Provider;

import coroutinecontext.CoroutineContext;

import internal.Preconditions;

/**
 * Singleton factory whose only state is the INSTANCE in InstanceHolder.
 */
public final class AppModule_Companion_ProvidesCoroutineContextFactory implements Provider<CoroutineContext> {
  @Override
  public CoroutineContext get() {
    return providesCoroutineContext();
  }

  public static AppModule_Companion_ProvidesCoroutineContextFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineContext providesCoroutineContext() {
    // Returns whatever AppModule.Companion.providesCoroutineContext() builds, fetched fresh on
    // each call.
    return Preconditions.d(AppModule.Companion.providesCoroutineContext());
  }

  private static final class InstanceHolder {
    static final AppModule_Companion_ProvidesCoroutineContextFactory INSTANCE = new AppModule_Companion_ProvidesCoroutineContextFactory();
  }
}
