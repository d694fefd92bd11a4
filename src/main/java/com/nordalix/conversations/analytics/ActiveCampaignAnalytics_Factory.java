/*
 * Builds ActiveCampaignAnalytics objects for Dagger's Factory interface by combining one
 * PrimaryEvents and one AcEvents. The two Providers are stored at construction. Each get() call
 * asks both Providers for a value and hands the pair to newInstance, which runs the constructor,
 * so every get() makes a fresh ActiveCampaignAnalytics. create() is a static entry point that
 * wraps the same two Providers.
 */
package com.nordalix.conversations.analytics;

import com.nordalix.conversations.analytics.ac.AcEvents;
import com.nordalix.conversations.analytics.primary.PrimaryEvents;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ActiveCampaignAnalytics_Factory implements Factory<ActiveCampaignAnalytics> {
  private final Provider<PrimaryEvents> primaryEventsProvider;

  private final Provider<AcEvents> acEventsProvider;

  public ActiveCampaignAnalytics_Factory(Provider<PrimaryEvents> primaryEventsProvider,
      Provider<AcEvents> acEventsProvider) {
    this.primaryEventsProvider = primaryEventsProvider;
    this.acEventsProvider = acEventsProvider;
  }

  @Override
  public ActiveCampaignAnalytics get() {
    return newInstance(primaryEventsProvider.get(), acEventsProvider.get());
  }

  public static ActiveCampaignAnalytics_Factory create(
      Provider<PrimaryEvents> primaryEventsProvider, Provider<AcEvents> acEventsProvider) {
    return new ActiveCampaignAnalytics_Factory(primaryEventsProvider, acEventsProvider);
  }

  public static ActiveCampaignAnalytics newInstance(PrimaryEvents primaryEvents,
      AcEvents acEvents) {
    return new ActiveCampaignAnalytics(primaryEvents, acEvents);
  }
}
