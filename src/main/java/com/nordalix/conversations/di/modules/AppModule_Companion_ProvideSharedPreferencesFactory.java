/*
 * Produces SharedPreferences from a Context obtained through contextProvider, handing the Context
 * to AppModule.Companion and checking that the result is not null.
 */
package com.nordalix.conversations.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppModule_Companion_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  /**
   * Queried lazily in get(), so the Context is looked up only when preferences are requested.
   */
  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvideSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(contextProvider.get());
  }

  public static AppModule_Companion_ProvideSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvideSharedPreferencesFactory(contextProvider);
  }

  /**
   * Throws NullPointerException if the module returns null instead of preferences.
   */
  public static SharedPreferences provideSharedPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideSharedPreferences(context));
  }
}
