/*
 * Builds the ConversationsApiService by passing an ActiveCampaignAnalytics, taken from its
 * provider, to AppModule.Companion. The provider is called inside get() rather than in the
 * constructor, so the analytics dependency is resolved only when the service is requested. The
 * returned service is null-checked before it reaches the caller.
 */
package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.analytics.ActiveCampaignAnalytics;
import com.nordalix.conversations.sdk.repository.networking.ConversationsApiService;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppModule_Companion_ProvidesConversationsApiServiceFactory implements Factory<ConversationsApiService> {
  private final Provider<ActiveCampaignAnalytics> activeCampaignAnalyticsProvider;

  public AppModule_Companion_ProvidesConversationsApiServiceFactory(
      Provider<ActiveCampaignAnalytics> activeCampaignAnalyticsProvider) {
    this.activeCampaignAnalyticsProvider = activeCampaignAnalyticsProvider;
  }

  @Override
  public ConversationsApiService get() {
    return providesConversationsApiService(activeCampaignAnalyticsProvider.get());
  }

  public static AppModule_Companion_ProvidesConversationsApiServiceFactory create(
      Provider<ActiveCampaignAnalytics> activeCampaignAnalyticsProvider) {
    return new AppModule_Companion_ProvidesConversationsApiServiceFactory(activeCampaignAnalyticsProvider);
  }

  public static ConversationsApiService providesConversationsApiService(
      ActiveCampaignAnalytics activeCampaignAnalytics) {
    // A null service from the module becomes a NullPointerException here instead of being passed
    // on to injection sites.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesConversationsApiService(activeCampaignAnalytics));
  }
}
