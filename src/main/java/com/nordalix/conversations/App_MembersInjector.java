/*
 * Sets App's three dependency fields on an existing instance. injectMembers pulls one value from
 * each provider and assigns them in order: config, analytics, then crash reporting. The static
 * inject methods assign a value the caller already holds, without going through a Provider.
 */
package com.nordalix.conversations;

import com.nordalix.conversations.analytics.ActiveCampaignAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes App's injected fields directly, so they must stay visible to this package.
 */
public final class App_MembersInjector implements MembersInjector<App> {
  /**
   * A provider is asked once per injectMembers call. Whether it returns a shared instance depends
   * on how its binding is scoped.
   */
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ActiveCampaignAnalytics> analyticsProvider;

  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  public App_MembersInjector(Provider<AppConfig> appConfigProvider,
      Provider<ActiveCampaignAnalytics> analyticsProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    this.appConfigProvider = appConfigProvider;
    this.analyticsProvider = analyticsProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
  }

  public static MembersInjector<App> create(Provider<AppConfig> appConfigProvider,
      Provider<ActiveCampaignAnalytics> analyticsProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    return new App_MembersInjector(appConfigProvider, analyticsProvider, firebaseCrashlyticsProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Each field is assigned right after its get(). If a later provider throws, the earlier fields
    // stay set and the rest are left unassigned.
    injectAppConfig(instance, appConfigProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectFirebaseCrashlytics(instance, firebaseCrashlyticsProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null argument is stored as is.
   */
  public static void injectAppConfig(App instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectAnalytics(App instance, ActiveCampaignAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectFirebaseCrashlytics(App instance,
      FirebaseCrashlytics firebaseCrashlytics) {
    instance.firebaseCrashlytics = firebaseCrashlytics;
  }
}
