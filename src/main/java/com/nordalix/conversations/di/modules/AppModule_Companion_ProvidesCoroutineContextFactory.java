/*
 * Supplies a CoroutineContext from AppModule.Companion through a single shared factory, since
 * nothing needs to be injected into it.
 */
package com.nordalix.conversations.di.modules;

import kotlin.coroutines.CoroutineContext;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppModule_Companion_ProvidesCoroutineContextFactory implements Factory<CoroutineContext> {
  @Override
  public CoroutineContext get() {
    return providesCoroutineContext();
  }

  public static AppModule_Companion_ProvidesCoroutineContextFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineContext providesCoroutineContext() {
    // Rejects a null context with NullPointerException. It is called again on each get(), and the
    // factory caches no value.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesCoroutineContext());
  }

  private static final class InstanceHolder {
    static final AppModule_Companion_ProvidesCoroutineContextFactory INSTANCE = new AppModule_Companion_ProvidesCoroutineContextFactory();
  }
}
