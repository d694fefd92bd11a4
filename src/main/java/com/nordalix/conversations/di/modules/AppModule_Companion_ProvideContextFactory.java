/*
 * Exposes the App as a Context through AppModule.Companion, resolving App from its provider each
 * time get() is called.
 */
package com.nordalix.conversations.di.modules;

import android.content.Context;

import com.nordalix.conversations.App;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppModule_Companion_ProvideContextFactory implements Factory<Context> {
  private final Provider<App> appProvider;

  public AppModule_Companion_ProvideContextFactory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideContext(appProvider.get());
  }

  public static AppModule_Companion_ProvideContextFactory create(Provider<App> appProvider) {
    return new AppModule_Companion_ProvideContextFactory(appProvider);
  }

  /**
   * The static form produces the value without needing a factory instance. A null return from the
   * module throws NullPointerException.
   */
  public static Context provideContext(App app) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideContext(app));
  }
}
