/*
 * Supplies a FirebaseAnalytics instance by passing a Context and an AppConfig to
 * FirebaseModule.provideFirebaseAnalytics. The factory keeps the module and one provider for each
 * argument. Every get() asks both providers for a value and then delegates, so this class reuses
 * nothing between calls. Any single shared instance has to come from the providers or the module.
 */
package com.nordalix.conversations.di.modules;

import android.content.Context;

import com.nordalix.conversations.AppConfig;
import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class FirebaseModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final FirebaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppConfig> appConfigProvider;

  public FirebaseModule_ProvideFirebaseAnalyticsFactory(FirebaseModule module,
      Provider<Context> contextProvider, Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static FirebaseModule_ProvideFirebaseAnalyticsFactory create(FirebaseModule module,
      Provider<Context> contextProvider, Provider<AppConfig> appConfigProvider) {
    return new FirebaseModule_ProvideFirebaseAnalyticsFactory(module, contextProvider, appConfigProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(FirebaseModule instance,
      Context context, AppConfig appConfig) {
    // checkNotNull throws if the module returns null, so a null analytics object fails at this
    // point instead of reaching the class that asked for it.
    return Preconditions.checkNotNull(instance.provideFirebaseAnalytics(context, appConfig));
  }

  @Override
  public FirebaseAnalytics get() {
    // Both providers are called on each get(): contextProvider first, then appConfigProvider.
    return provideFirebaseAnalytics(module, contextProvider.get(), appConfigProvider.get());
  }
}
