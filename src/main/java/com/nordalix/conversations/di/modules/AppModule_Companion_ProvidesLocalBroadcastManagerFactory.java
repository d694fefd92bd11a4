/*
 * Produces a LocalBroadcastManager for a Context taken from contextProvider, passing it to
 * AppModule.Companion and rejecting a null result. The Context is fetched inside get(), so nothing
 * is resolved when the factory is built.
 */
package com.nordalix.conversations.di.modules;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppModule_Companion_ProvidesLocalBroadcastManagerFactory implements Factory<LocalBroadcastManager> {
  /**
   * Read on every get(), never stored as a Context.
   */
  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvidesLocalBroadcastManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalBroadcastManager get() {
    return providesLocalBroadcastManager(contextProvider.get());
  }

  public static AppModule_Companion_ProvidesLocalBroadcastManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvidesLocalBroadcastManagerFactory(contextProvider);
  }

  public static LocalBroadcastManager providesLocalBroadcastManager(Context context) {
    // The NullPointerException here stops a null manager from reaching any consumer of this
    // factory.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesLocalBroadcastManager(context));
  }
}
