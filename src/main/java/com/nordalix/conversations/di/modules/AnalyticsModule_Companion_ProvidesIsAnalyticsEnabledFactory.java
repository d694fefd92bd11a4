/*
 * Supplies the analytics-enabled flag as a Factory<Boolean>, reading AppConfig from its provider
 * on every get() and passing it to AnalyticsModule.Companion.
 */
package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.AppConfig;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AnalyticsModule_Companion_ProvidesIsAnalyticsEnabledFactory implements Factory<Boolean> {
  private final Provider<AppConfig> appConfigProvider;

  public AnalyticsModule_Companion_ProvidesIsAnalyticsEnabledFactory(
      Provider<AppConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public Boolean get() {
    // The primitive result is boxed to Boolean here, and AppConfig is fetched again on each call.
    return providesIsAnalyticsEnabled(appConfigProvider.get());
  }

  public static AnalyticsModule_Companion_ProvidesIsAnalyticsEnabledFactory create(
      Provider<AppConfig> appConfigProvider) {
    return new AnalyticsModule_Companion_ProvidesIsAnalyticsEnabledFactory(appConfigProvider);
  }

  /**
   * There is no null check here, since a boolean cannot be null.
   */
  public static boolean providesIsAnalyticsEnabled(AppConfig appConfig) {
    return AnalyticsModule.Companion.providesIsAnalyticsEnabled(appConfig);
  }
}
